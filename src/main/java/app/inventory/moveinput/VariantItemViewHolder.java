package app.inventory.moveinput;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.VariantItemBinding;

import app.ui.listeners.MixedItemAdapter;

/**
 * Keeps the row binding and the adapter so row listeners can reach the view model through the
 * adapter.
 */
public final class VariantItemViewHolder extends RecyclerView.ViewHolder {
    public final VariantItemBinding binding;
    public final MixedItemAdapter holder;
    /** The same adapter, as MixedItemAdapter's bind code (kind 5) reads it. */
    public final MixedItemAdapter adapter;
    /** The value box's watcher of the last bind, taken off when the row is bound again. */
    public VariantItemTextWatcher textWatcher;

    public VariantItemViewHolder(MixedItemAdapter mixedItemAdapter, VariantItemBinding variantItemBinding) {
        // The binding root must be a ConstraintLayout or this cast throws.
        super((ConstraintLayout) variantItemBinding.root);
        this.holder = mixedItemAdapter;
        this.adapter = mixedItemAdapter;
        this.binding = variantItemBinding;
    }
}
