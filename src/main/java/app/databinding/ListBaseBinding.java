/*
 * Base binding for a list screen built from two included bindings, an empty-state text and a
 * toolbar, which also holds a callback adapter and a stocktake view model. setCallback keeps the
 * adapter in dataModel and forwards it to the included swipeHolder binding, so both refer to the
 * same object. The getters return existing fields under other names.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.appbar.MaterialToolbar;

import app.stocktake.StocktakeViewModel;
import app.inventory.edit.GenericCallbackAdapter;
import androidx.databinding.ViewDataBinding;

public abstract class ListBaseBinding
		extends ViewDataBinding {
	public final InventoryListBinding4 toolbarHolder;
	public final InventoryEditBinding23 swipeHolder;
	public final AppCompatTextView emptyText;
	public final MaterialToolbar toolbar;
	public GenericCallbackAdapter dataModel;
	public StocktakeViewModel viewModel;
	
	public ListBaseBinding(
			Object bindingComponent, View root,
			InventoryListBinding4 toolbarHolder, InventoryEditBinding23 swipeHolder,
			AppCompatTextView emptyText, MaterialToolbar toolbar) {
		// The 3 tells the base class how many observable field slots this binding reserves.
		super(bindingComponent, root, 3);
		this.toolbarHolder = toolbarHolder;
		this.swipeHolder = swipeHolder;
		this.emptyText = emptyText;
		this.toolbar = toolbar;
	}

	/** The screen's callback is the search form's callback adapter (held as dataModel). */
	public GenericCallbackAdapter getCallback() {
		return dataModel;
	}

	public void setCallback(GenericCallbackAdapter callback) {
		// Assigning dataModel directly skips the forwarding below and leaves the included binding
		// with its previous adapter.
		this.dataModel = callback;
		this.swipeHolder.setListViewModel(callback);
	}

	public MaterialToolbar getTopAppBar() {
		return toolbar;
	}

	/** The included search form (layout_search_form). */
	public InventoryEditBinding23 getInput() {
		return swipeHolder;
	}

	/** The included result list (layout_inventory_list). */
	public InventoryListBinding4 getList() {
		return toolbarHolder;
	}
}
