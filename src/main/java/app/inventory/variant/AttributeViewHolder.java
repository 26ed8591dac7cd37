package app.inventory.variant;

import app.adapter.InventoryRecyclerAdapter;

import app.databinding.VariantAttributeBinding;

import V2.r0_2;

/**
 * @property binding view binding
 * @property owner RecyclerAdapter owner
 */
public final class AttributeViewHolder extends r0_2 {
    public final InventoryRecyclerAdapter owner;
    public final VariantAttributeBinding binding;

    public AttributeViewHolder(InventoryRecyclerAdapter owner, VariantAttributeBinding binding) {
        super(binding.e);
        this.owner = owner;
        this.binding = binding;

    }



}
