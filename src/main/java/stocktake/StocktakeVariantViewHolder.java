package stocktake;

import app.adapter.InventoryRecyclerAdapter;

import recycler.BaseViewHolder;

import stocktakerow.StocktakeVariantItemBinding;

/**
 * Holds one stocktake work variant row's binding and a back reference to its adapter.
 */
public final class StocktakeVariantViewHolder extends BaseViewHolder {
    public final InventoryRecyclerAdapter adapter;
    public final StocktakeVariantItemBinding binding;

    public StocktakeVariantViewHolder(InventoryRecyclerAdapter adapter, StocktakeVariantItemBinding binding) {
        super(binding.cardViewRoot);
        this.adapter = adapter;
        this.binding = binding;
    }

    /** The adapter this holder belongs to (read as owner by the adapter's binders). */
    public final InventoryRecyclerAdapter getOwner() {
        return adapter;
    }
}
