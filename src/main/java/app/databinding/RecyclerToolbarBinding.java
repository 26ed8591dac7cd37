package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding holding a toolbar and a recycler view; with zero observed fields it handles no
 * change notifications.
 */
public abstract class RecyclerToolbarBinding extends ViewDataBinding {

    public final  MaterialToolbar toolbar;
    public final  RecyclerView recyclerView;


    public RecyclerToolbarBinding(View root, RecyclerView recyclerView, MaterialToolbar toolbar, Object bindingComponent) {
        // Zero observable fields are registered; subclasses bind only variables.
        super(bindingComponent, root, 0);

        this.recyclerView = recyclerView;
        this.toolbar = toolbar;

    }

    /** The screen's top app bar (the toolbar view), under the name the screens read it by. */
    public MaterialToolbar getTopAppBar() {
        return toolbar;
    }

    /** The list, as the bulk operation target list names it. */
    public RecyclerView getListView() {
        return recyclerView;
    }
}
