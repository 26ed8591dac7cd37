/*
 * Sets the edit view model's editOptimalAmountEvent to true on each click. viewModel must be
 * assigned before a click, as InventoryEditBinding10 does during rebinds.
 */
package app.databinding;

import android.view.View;

import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;

public final class InventoryEditClickListener4
		implements View.OnClickListener {
	public InventoryEditViewModel viewModel;
	
	@Override
	public void onClick(View view) {
		viewModel.editOptimalAmountEvent.setValue(Boolean.TRUE);
	}
	
}
