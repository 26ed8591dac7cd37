package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Base binding of the inventory show screen's layout (inventory_show_activity): its toolbar and the
 * list of the inventory's sections. It observes nothing.
 */
public abstract class ToolbarBindingBase2 extends RecyclerToolbarBinding3 {

    // The screen (InventoryShowActivity) types its binding RecyclerToolbarBinding3, which holds
    // the toolbar and the list.
    public ToolbarBindingBase2(View root, RecyclerView recyclerView, MaterialToolbar toolbar, Object bindingComponent) {
        super(root, recyclerView, toolbar, bindingComponent);
    }
}
