package app.stock.selection;

import app.databinding.InventoryItemBinding;

import recycler.BaseViewHolder;

/**
 * Row holder of the stock selection list (StockListAdapter viewType 0): the adapter and the row's
 * binding, whose root is the row view.
 */
public final class StockItemViewHolder extends BaseViewHolder {
    public final StockListAdapter adapter;
    public final InventoryItemBinding binding;

    public StockItemViewHolder(StockListAdapter adapter, InventoryItemBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
