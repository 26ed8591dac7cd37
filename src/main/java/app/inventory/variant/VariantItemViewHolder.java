package app.inventory.variant;

import app.adapter.InventoryRecyclerAdapter;

import app.databinding.VariantAttributeEditBinding;

import V2.r0_2;

/**
 * @property binding view binding
 * @property owner RecyclerAdapter owner
 */
public final class VariantItemViewHolder extends r0_2 {
    public final InventoryRecyclerAdapter owner;
    public final VariantAttributeEditBinding binding;

    public VariantItemViewHolder(InventoryRecyclerAdapter owner, VariantAttributeEditBinding binding) {
        super(binding.e);
        this.owner = owner;
        this.binding = binding;

    }



}
