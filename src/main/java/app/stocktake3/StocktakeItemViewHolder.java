package app.stocktake3;

import app.databinding.VariantSummariesBinding;

import V2.r0_2;

/**
 * Holds one list row's binding together with its adapter so binding code can reach the adapter's
 * context and view model.
 */
public final class StocktakeItemViewHolder extends r0_2 {

    public final StocktakeWorkListAdapter adapter;
    public final VariantSummariesBinding binding;

    public StocktakeItemViewHolder(StocktakeWorkListAdapter adapter, VariantSummariesBinding binding) {
        super(binding.e);

        this.adapter = adapter;
        this.binding = binding;
    }
}
