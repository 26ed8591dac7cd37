/*
 * Holds the row binding and its owning adapter for mode 0 of VariantAdapter, whose bind code reads
 * both and sets the binding root as the holder's view.
 */
package app.inventory.variants;

import app.databinding.BraviFenToolbarBinding;

import androidx.recyclerview.widget.RecyclerView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class VariantViewHolder extends RecyclerView.ViewHolder {
    public final VariantAdapter adapter;
    public final BraviFenToolbarBinding binding;

    public VariantViewHolder(VariantAdapter variantAdapter, BraviFenToolbarBinding binding) {
        super((ConstraintLayout) binding.root);
        this.adapter = variantAdapter;
        this.binding = binding;
    }
}
