/*
 * Holds a ScanTargetItemBinding whose root serves as the row's view, so StockItemAdapter can reach
 * the binding on every bind.
 */
package app.adapter;

import app.databinding.ScanTargetItemBinding;

import recycler.BaseViewHolder;

public final class StockItemViewHolder extends BaseViewHolder {

    public final ScanTargetItemBinding binding;

    public StockItemViewHolder(ScanTargetItemBinding binding){
        super(binding.root);
        this.binding = binding;
    }

}
