/*
 * Holds one stock row of the inventory list and switches its data-bound layout between a stock
 * view and an error view. bindStock clears the row's message and photo, shows the stock view and
 * binds a fresh StockDetailViewModel filled from the stock. showError clears the stock and shows
 * only the message. Both paths hide the visible-text item.
 */
package app.bulkoperation;

import android.content.Context;

import app.adapter.InventoryRecyclerAdapter;
import app.billing.StockDetailViewModel;
import app.databinding.InventoryItemBinding;
import app.ui.listeners2.ClickListener;

import kotlin.jvm.internal.Intrinsics;
import recycler.BaseViewHolder;

import com.norvirix.twics.inventorymanager.model.Stock;

public final class StockViewHolder extends BaseViewHolder {
    public final InventoryItemBinding binding;
    public final InventoryRecyclerAdapter parent;
    public static final int VIEW_TYPE_STOCK = 0;

    public StockViewHolder(InventoryRecyclerAdapter inventoryRecyclerAdapter, InventoryItemBinding inventoryItemBinding) {
        super(inventoryItemBinding.root);
        this.parent = inventoryRecyclerAdapter;
        this.binding = inventoryItemBinding;
    }


    /**
     * Each call builds a new StockDetailViewModel, so no detail state carries over when a recycled
     * holder is rebound.
     */
    public final void bindStock(Stock stock) {
        // A null stock fails here through Kotlin's parameter check, reported under the name data.
        Intrinsics.checkNotNullParameter(stock, "data");

        StockDetailViewModel stockDetailViewModel = new StockDetailViewModel();
        InventoryItemBinding inventoryItemBinding = this.binding;

        // Message and photo URL are cleared first, so text or a photo from an earlier binding,
        // such as an error row, is not left on the recycled row.
        inventoryItemBinding.setMessage((String) null);
        inventoryItemBinding.setPhotoUrl((String) null);
        inventoryItemBinding.errorView.setVisibility(8);
        inventoryItemBinding.visibleText.item.setVisibility(8);
        inventoryItemBinding.stockView.setVisibility(0);
        // The adapter's host is cast to Context to fill the detail model, and loading is forced
        // off right after binding.
        stockDetailViewModel.bindStock((Context) this.parent.host, stock, null);
        stockDetailViewModel.showLoading.setValue(Boolean.FALSE);
        inventoryItemBinding.setStock(stock);
        inventoryItemBinding.setViewModel(stockDetailViewModel);

        inventoryItemBinding.setClickListener(new ClickListener(1));
    }

    /**
     * Turns the row into an error row: stock and photo are cleared and only the error view stays
     * visible.
     */
    public final void showError(String message) {
        InventoryItemBinding inventoryItemBinding = this.binding;
        inventoryItemBinding.setStock((Stock) null);
        inventoryItemBinding.setPhotoUrl((String) null);
        inventoryItemBinding.setMessage(message);
        inventoryItemBinding.errorView.setVisibility(0);
        inventoryItemBinding.visibleText.item.setVisibility(8);
        inventoryItemBinding.stockView.setVisibility(8);
    }

    /** The adapter this holder belongs to (read as owner by the adapter's binders). */
    public final InventoryRecyclerAdapter getOwner() {
        return parent;
    }
}
