package app.databinding;

import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;
import com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive.InventoryAddCysaVelAndReceiveSelectViewModel;

import androidx.databinding.ViewDataBinding;
import app.inventory.edit.GenericCallbackAdapter;

/**
 * Base for the item selection screen: three observed slots plus the included header, list, search
 * and footer bindings.
 */
public abstract class InventorySelectBindingBase extends ViewDataBinding {
    public final BraviFenToolbarBinding footerLayout;
    public final InventoryListItemBinding headerLayout;
    public final InventoryListBinding4 itemList;
    public GenericCallbackAdapter mPresenter;
    public InventoryAddCysaVelAndReceiveSelectViewModel mViewModel;
    public final InventoryEditBinding23 searchLayout;
    public final MaterialToolbar toolbar;

    /**
     * Included bindings arrive in the order list, search, footer, header; swapping two of them
     * would store a view in the wrong field.
     */
    // The add-stock select screen's names.

    public Object getViewModel() {
        return mViewModel;
    }

    public void setViewModel(Object viewModel) {
        mViewModel = (InventoryAddCysaVelAndReceiveSelectViewModel) viewModel;
        invalidateAll();
    }

    public GenericCallbackAdapter getPresenter() {
        return mPresenter;
    }

    public void setPresenter(GenericCallbackAdapter presenter) {
        mPresenter = presenter;
        invalidateAll();
    }

    /** The search bar (keyword input, category). */
    public InventoryEditBinding23 getSearchBar() {
        return searchLayout;
    }

    /** The stock list (recycler view, pull to refresh). */
    public InventoryListBinding4 getListView() {
        return itemList;
    }

    /** The screen's footer (new ids, requested). */
    public ScanFooterBinding getFooterBinding() {
        return ScanFooterBinding.bind(getRoot());
    }

    public InventorySelectBindingBase(Object obj, View view, MaterialToolbar materialToolbar, InventoryListBinding4 inventoryListBinding4, InventoryEditBinding23 inventoryEditBinding23, BraviFenToolbarBinding braviFenToolbarBinding, InventoryListItemBinding inventoryListItemBinding) {
        super(obj, view, 3);
        this.toolbar = materialToolbar;
        this.itemList = inventoryListBinding4;
        this.searchLayout = inventoryEditBinding23;
        this.footerLayout = braviFenToolbarBinding;
        this.headerLayout = inventoryListItemBinding;
    }
}
