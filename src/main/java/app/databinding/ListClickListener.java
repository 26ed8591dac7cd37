/*
 * Sets the selection view model's completeEvent to true on each click. viewModel must be set
 * before a click is handled.
 */
package app.databinding;

import android.view.View;

import app.stock.selection.StockSelectionViewModel;

public final class ListClickListener
		implements View.OnClickListener {
	public StockSelectionViewModel viewModel;
	
	@Override
	public void onClick(View view) {
		viewModel.completeEvent.setValue(Boolean.TRUE);
	}
	
}
