package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Base binding of the inventory show screen's layout (inventory_show_activity): its toolbar and the
 * list of the inventory's sections. It observes nothing.
 */
public abstract class ToolbarBindingBase2 extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    public ToolbarBindingBase2(View root, RecyclerView recyclerView, MaterialToolbar toolbar, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
