/*
 * Sets the show view model's resetDataEvent to true on each click. viewModel has to be assigned
 * before the first click.
 */
package app.databinding;

import android.view.View;

import com.norvirix.twics.inventorymanager.ui.inventories.show.InventoryShowViewModel;

public final class InventoryShowActionClickListener
		implements View.OnClickListener {
	public InventoryShowViewModel viewModel;
	
	@Override
	public void onClick(View view) {
		viewModel.resetDataEvent.setValue(Boolean.TRUE);
	}
	
}
