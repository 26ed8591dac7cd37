/*
 * Holds the child bindings, toolbar, view model, listener and callback adapter of a list-loading
 * screen on top of the data binding base class. Two constructors fill it. One takes the screen's
 * child bindings and stores each under two field names. The other takes app-bar, content, dialog,
 * list and refresh bindings and leaves the named child fields null. setContentState stores a new
 * adapter and calls invalidateAll so the next rebind sees it.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;
import com.norvirix.twics.inventorymanager.ui.bravifen.ListLoadingViewModel;


public abstract class BraviFenBindingBase extends androidx.databinding.ViewDataBinding {
    public final androidx.databinding.ViewDataBinding appBarBinding;
    public final BraviFenBinding contentBinding;
    public final androidx.databinding.ViewDataBinding dialogBinding;
    public final InventoryEditBinding23 listBinding;
    public final MaterialToolbar toolbar;
    public final androidx.databinding.ViewDataBinding refreshBinding;

    /**
     * viewModel and listener are plain fields; assigning them directly requests no rebind, unlike
     * setContentState.
     */
    public ListLoadingViewModel viewModel;
    public Object listener;

    // Views of the generated BraviFenBinding (activity_list_loading): includes by binding slot
    // (4 layout_search_form, 5 total amount block, 6 layout_inventory_list, 7 loading_bottom_block).
    public InventoryListBinding4 inventoryListBinding;
    public TemplateItemBaseBinding templateItemBaseBinding;
    public BraviFenToolbarBinding braviFenToolbarBinding;
    public InventoryEditBinding23 inventoryEditBinding;
    public InventoryListItemBinding inventoryListItemBinding;
    public InventoryListBinding4 inventoryList;
    public TemplateItemBaseBinding loadingBottomBlock;
    public InventoryEditBinding23 searchForm;
    public InventoryListItemBinding totalAmountBlock;
    public app.inventory.edit.GenericCallbackAdapter callbackAdapter;

    /** The stock list block (layout_inventory_list: recycler view and its refresh layout). */
    public InventoryListBinding4 getListContent() {
        return inventoryList;
    }

    /** The status row of the loading bottom block (icon, title, trailing arrow, its container). */
    public TemplateItemBaseBinding getStatusBinding() {
        return loadingBottomBlock;
    }

    /** The layout's callback adapter (the screen's presenter), handed on to the search form. */
    public app.inventory.edit.GenericCallbackAdapter getContentState() {
        return callbackAdapter;
    }

    public void setContentState(app.inventory.edit.GenericCallbackAdapter contentState) {
        this.callbackAdapter = contentState;
        // invalidateAll comes after the assignment so the rebind it requests reads the new
        // adapter; without it the adapter would reach the views only on the next unrelated change.
        invalidateAll();
    }

    public BraviFenBindingBase(Object _bindingComponent, View _root,
        InventoryListBinding4 inventoryListBinding,
        TemplateItemBaseBinding templateItemBaseBinding,
        BraviFenToolbarBinding braviFenToolbarBinding,
        InventoryEditBinding23 inventoryEditBinding,
        MaterialToolbar toolbar,
        InventoryListItemBinding inventoryListItemBinding) {
        // The 4 is the base class's local field count: how many observable slots this binding can
        // track by id.
        super(_bindingComponent, _root, 4);
        this.appBarBinding = null;
        // This constructor takes no separate content binding; when the object is itself a
        // BraviFenBinding the field refers to itself, otherwise it stays null.
        this.contentBinding = this instanceof BraviFenBinding ? (BraviFenBinding) this : null;
        this.dialogBinding = null;
        // listBinding and searchForm receive the same InventoryEditBinding23, so under this
        // constructor they are one object.
        this.listBinding = inventoryEditBinding;
        this.toolbar = toolbar;
        this.refreshBinding = null;
        // Each child binding is stored under two names that point at one object; getListContent
        // and getStatusBinding read the second name, so reassigning only one name of a pair makes
        // them diverge.
        this.inventoryListBinding = this.inventoryList = inventoryListBinding;
        this.templateItemBaseBinding = this.loadingBottomBlock = templateItemBaseBinding;
        this.braviFenToolbarBinding = braviFenToolbarBinding;
        this.inventoryEditBinding = this.searchForm = inventoryEditBinding;
        this.inventoryListItemBinding = this.totalAmountBlock = inventoryListItemBinding;
    }

    public BraviFenBindingBase(Object _bindingComponent, View _root,
        androidx.databinding.ViewDataBinding appBarBinding,
        BraviFenBinding contentBinding,
        androidx.databinding.ViewDataBinding dialogBinding,
        InventoryEditBinding23 listBinding,
        MaterialToolbar toolbar,
        androidx.databinding.ViewDataBinding refreshBinding) {
        // This constructor leaves inventoryList, loadingBottomBlock, searchForm, totalAmountBlock
        // and their twin fields null, so getListContent and getStatusBinding return null for
        // objects built this way.
        super(_bindingComponent, _root, 4);
        this.appBarBinding = appBarBinding;
        this.contentBinding = contentBinding;
        this.dialogBinding = dialogBinding;
        this.listBinding = listBinding;
        this.toolbar = toolbar;
        this.refreshBinding = refreshBinding;
    }
}
