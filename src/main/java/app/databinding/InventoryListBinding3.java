/*
 * Abstract binding for the inventory list screen that holds three included bindings, the toolbar,
 * the list view model and a GenericCallbackAdapter handler. The constructor stores each include
 * twice, under an include* field and an alias field, so both names reach the same binding object.
 * setHandler stores the adapter and invalidates the whole binding so it is picked up on the next
 * pass.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;
import com.norvirix.twics.inventorymanager.ui.inventories.list.InventoryListViewModel;

import androidx.databinding.ViewDataBinding;
import app.inventory.edit.GenericCallbackAdapter;

public abstract class InventoryListBinding3 extends ViewDataBinding {

    public final InventoryEditBinding23 includeSearch;
    public final InventoryListItemBinding includeTotal;
    public final InventoryListBinding4 includeList;

    // The generated mapper's names for the three includes (layout_inventory_list, layout_search_form,
    // layout_inventory_total_amount_block).
    public InventoryListBinding4 inventoryList;
    public InventoryEditBinding23 searchForm;
    public InventoryListItemBinding totalAmountBlock;
    public InventoryListViewModel viewModel;
    public final MaterialToolbar toolbar;

    public GenericCallbackAdapter lifecycleOwnerRef;

    public InventoryListBinding3(Object obj, View view, InventoryListBinding4 includeList, InventoryEditBinding23 includeSearch, MaterialToolbar toolbar, InventoryListItemBinding includeTotal) {
        // Three observable local fields, one per include: InventoryListBindingImpl watches them as
        // slots 0, 1 and 2.
        super(obj, view, 3);
        this.includeSearch = includeSearch;
        this.includeTotal = includeTotal;
        this.toolbar = toolbar;
        this.includeList = includeList;
        // The alias fields are not final; reassigning one later leaves the matching include* field
        // pointing at the original binding.
        this.inventoryList = includeList;
        this.searchForm = includeSearch;
        this.totalAmountBlock = includeTotal;
    }


    /** The layout's handler variable (lifecycleOwnerRef): the screen's action adapter. */
    public GenericCallbackAdapter getHandler() {
        return lifecycleOwnerRef;
    }

    public void setHandler(GenericCallbackAdapter handler) {
        this.lifecycleOwnerRef = handler;
        // A full invalidate rather than a single bit: in InventoryListBindingImpl it sets the
        // flags to 32, which matches both the 40 and the 48 masks of executeBindings, so the view
        // model and this adapter are both re-sent to the includes on the next pass.
        invalidateAll();
    }
}
