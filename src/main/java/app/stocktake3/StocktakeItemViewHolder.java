/*
 * Holds one inflated row of the stocktake work list together with the adapter that created it, so
 * row binding code can reach that adapter's context and view model.
 */
package app.stocktake3;

import app.databinding.VariantSummariesBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class StocktakeItemViewHolder extends RecyclerView.ViewHolder {

    public final StocktakeWorkListAdapter adapter;
    public final VariantSummariesBinding binding;

    public StocktakeItemViewHolder(StocktakeWorkListAdapter adapter, VariantSummariesBinding binding) {
        super(binding.e);

        this.adapter = adapter;
        this.binding = binding;
    }
}
