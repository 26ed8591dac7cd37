/*
 * Plain view holder for one stock item row that keeps the item binding and the adapter passed in;
 * it does no binding work of its own.
 */
package app.stocktake;

import app.databinding.StockItemBinding2;
import app.stock.selection.StockSelectionViewModel;

import recycler.BaseViewHolder;

public final class StocktakeItemBinder extends BaseViewHolder {
    public final app.stock.selection.StockListAdapter viewModel;
    public final StockItemBinding2 binding;

    public StocktakeItemBinder(
        final app.stock.selection.StockListAdapter viewModel,
        final StockItemBinding2 binding) {
        super(binding.getRoot());
        this.viewModel = viewModel;
        this.binding = binding;
    }
}
