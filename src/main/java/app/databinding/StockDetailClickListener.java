package app.databinding;

import android.view.View;

import app.billing.StockDetailViewModel;

/**
 * A tap on a stock row's action row (InventoryVariantBinding): handed to the row's item listener
 * when the row has one.
 */
public final class StockDetailClickListener implements View.OnClickListener {
    public StockDetailViewModel viewModel;

    @Override
    public void onClick(View view) {
        ItemClickListener itemListener = viewModel != null ? viewModel.itemListener : null;
        if (itemListener != null) {
            itemListener.onClick(view);
        }
    }
}
