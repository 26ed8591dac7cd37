package app.stock.selection;

import recycler.BaseViewHolder;
import app.databinding.InventoryItemBinding;

/**
 * Row holder for the selection list. It keeps the adapter so binding can reach its query, context
 * and view model.
 */
public final class StockItemViewHolder extends BaseViewHolder {
    public final InventoryItemBinding binding;
    public final StockListAdapter adapter;

    public StockItemViewHolder(StockListAdapter stockListAdapter, InventoryItemBinding inventoryItemBinding) {
        super(inventoryItemBinding.e);
        this.adapter = stockListAdapter;
        this.binding = inventoryItemBinding;
    }
}
