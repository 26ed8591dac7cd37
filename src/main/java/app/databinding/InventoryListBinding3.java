package app.databinding;

import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;
import com.norvirix.twics.inventorymanager.ui.inventories.list.InventoryListViewModel;

import androidx.databinding.ViewDataBinding;
import app.inventory.edit.GenericCallbackAdapter;

/**
 * Base binding for the inventory list screen, holding the search, total and list includes plus the
 * toolbar.
 */
public abstract class InventoryListBinding3 extends ViewDataBinding {

    public final ButtonBinding includeSearch;
    public final ToolbarBinding includeTotal;
    public final RefreshBinding includeList;
    public InventoryListViewModel viewModel;
    public final MaterialToolbar toolbar;

    /**
     * Reference handed to the total include as its lifecycle owner reference.
     */
    public GenericCallbackAdapter lifecycleOwnerRef;

    public InventoryListBinding3(Object obj, View view, ButtonBinding includeSearch, ToolbarBinding includeTotal, MaterialToolbar toolbar, RefreshBinding includeList) {
        // Three observable fields: the list, total and search includes.
        super(obj, view, 3);
        this.includeSearch = includeSearch;
        this.includeTotal = includeTotal;
        this.toolbar = toolbar;
        this.includeList = includeList;
    }

}
