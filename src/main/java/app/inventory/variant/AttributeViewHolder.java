/*
 * Wraps one RecyclerView row built from a VariantAttributeBinding. The binding's e view goes to
 * the superclass as the row view, and the holder keeps both the owning adapter and the binding.
 */
package app.inventory.variant;

import app.adapter.InventoryRecyclerAdapter;

import app.databinding.VariantAttributeBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * @property binding view binding
 * @property owner RecyclerAdapter owner
 */
public final class AttributeViewHolder extends RecyclerView.ViewHolder {
    public final InventoryRecyclerAdapter owner;
    public final VariantAttributeBinding binding;

    public AttributeViewHolder(InventoryRecyclerAdapter owner, VariantAttributeBinding binding) {
        super(binding.e);
        this.owner = owner;
        this.binding = binding;

    }



}
