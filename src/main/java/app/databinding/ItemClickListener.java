/*
 * Passes each click on to the bound item's own onClick. StockItemBinding assigns itemModel
 * whenever it rebinds the row.
 */
package app.databinding;

import android.view.View;

import app.billing.KnownStockTagItem;

public final class ItemClickListener
		implements View.OnClickListener {
	public KnownStockTagItem itemModel;
	
	@Override
	public void onClick(View view) {
		itemModel.onClick(view);
	}
}
