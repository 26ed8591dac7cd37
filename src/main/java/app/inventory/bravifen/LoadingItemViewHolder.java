/*
 * Holds the data binding of one inventory row together with the loading-stock adapter that created
 * it, so bind code can reach both the views and the adapter.
 */
package app.inventory.bravifen;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.InventoryItemBinding2;

public final class LoadingItemViewHolder extends recycler.BaseViewHolder {
    public final InventoryItemBinding2 binding;
    public final LoadingStockAdapter owner;

    public LoadingItemViewHolder(LoadingStockAdapter loadingStockAdapter, InventoryItemBinding2 inventoryItemBinding2) {
        super(inventoryItemBinding2.getRoot());
        this.owner = loadingStockAdapter;
        this.binding = inventoryItemBinding2;
    }
}
