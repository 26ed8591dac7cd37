/*
 * Long-press listener for one stock row: it publishes that stock through the list view model's
 * stockLongClickEvent, so whatever observes that event reacts to the press.
 */
package app.inventory.list;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.stock.selection.StockListAdapter;

import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.inventories.list.InventoryListViewModel;

public final class StockLongClickListener implements View.OnLongClickListener {

    public final StockListAdapter owner;
    public final Stock stock;


    public StockLongClickListener(StockListAdapter stockSelectionAdapter, Stock stock2) {
        this.owner = stockSelectionAdapter;
        this.stock = stock2;
    }

    @Override
    public final boolean onLongClick(View view) {
        StockListAdapter stockSelectionAdapter = this.owner;
        Intrinsics.checkNotNullParameter(stockSelectionAdapter, "this$0");
        Stock stock2 = this.stock;
        Intrinsics.checkNotNullParameter(stock2, "$data");
        // The adapter's viewModel is cast to InventoryListViewModel, so the adapter must hold one.
        InventoryListViewModel inventoryListViewModel = (InventoryListViewModel) stockSelectionAdapter.viewModel;
        inventoryListViewModel.stockLongClickEvent.setValue(stock2);
        // Returning true marks the long click as consumed.
        return true;
    }
}
