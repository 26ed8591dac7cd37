package app.adapter;

import app.databinding.StockItemBinding;

import recycler.BaseViewHolder;

/**
 * Holds the StockItemBinding of a known-stock row, with its root as the row's view.
 */
public final class PlainRowViewHolder extends BaseViewHolder {

    public final StockItemBinding binding;

    public PlainRowViewHolder(StockItemBinding binding){
        super(binding.root);
        this.binding = binding;
    }

}
