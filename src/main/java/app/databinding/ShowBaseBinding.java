/*
 * Base binding for a selection screen that holds an action bar binding, a coordinator layout,
 * included content and footer bindings and a toolbar, along with a callback adapter and a stock
 * selection view model. setVm stores the view model and calls invalidateAll so the layout is
 * rebound against it. getVm and getTopAppBar return existing fields under other names.
 */
package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;

import app.stock.selection.StockSelectionViewModel;
import app.inventory.edit.GenericCallbackAdapter;
import androidx.databinding.ViewDataBinding;

public abstract class ShowBaseBinding
		extends ViewDataBinding {
	public final ItemRowBinding actionBarHolder;
	public final CoordinatorLayout coordinatorLayout;
	public final InventoryListBinding4 contentHolder;
	public final InventoryEditBinding23 footerHolder;
	public final MaterialToolbar toolbar;
	public GenericCallbackAdapter dataModel;
	public StockSelectionViewModel viewModel;
	
	public ShowBaseBinding(
			Object bindingComponent, View root, ItemRowBinding actionBarHolder,
			CoordinatorLayout coordinatorLayout,
			InventoryListBinding4 contentHolder, InventoryEditBinding23 footerHolder,
			MaterialToolbar toolbar) {
		// The 4 tells the base class how many observable field slots this binding reserves.
		super(bindingComponent, root, 4);
		this.actionBarHolder = actionBarHolder;
		this.coordinatorLayout = coordinatorLayout;
		this.contentHolder = contentHolder;
		this.footerHolder = footerHolder;
		this.toolbar = toolbar;
	}

    /** The screen's top app bar (the toolbar), as the Kotlin screens name it. */
    /** The selection view model under the name the bulk-operation list screen uses. */
    public StockSelectionViewModel getVm() {
        return viewModel;
    }

    public void setVm(StockSelectionViewModel vm) {
        this.viewModel = vm;
        // Writing the viewModel field directly skips this call, so nothing is marked for
        // rebinding.
        invalidateAll();
    }

    public MaterialToolbar getTopAppBar() {
        return toolbar;
    }
}
