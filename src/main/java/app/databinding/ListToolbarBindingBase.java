/*
 * Base for a list screen with a toolbar and a title. It holds those views plus a
 * SearchConditionListViewModel that stays null until assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import androidx.databinding.ViewDataBinding;
import inventory.search.SearchConditionListViewModel;

public abstract class ListToolbarBindingBase extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final MaterialToolbar toolbar;
    public SearchConditionListViewModel viewModel;

    /**
     * Here the binding component comes last, unlike the ViewDataBinding constructor it is passed
     * to.
     */
    public ListToolbarBindingBase(View root, TextView title, RecyclerView listView,
            MaterialToolbar toolbar, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.recyclerView = listView;
        this.titleView = title;
        this.toolbar = toolbar;
    }

    /** The screen's top app bar (the toolbar view), under the name the screens read it by. */
    public MaterialToolbar getTopAppBar() {
        // Returns the same instance as the toolbar field.
        return toolbar;
    }
}
