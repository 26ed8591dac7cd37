/*
 * Wraps one RecyclerView row built from a QuadTextBinding. The binding's e view goes to the
 * superclass as the row view, and the holder keeps both the owning adapter and the binding.
 */
package app.inventory.variant;

import app.adapter.InventoryRecyclerAdapter;

import app.databinding.QuadTextBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * @property binding view binding
 * @property owner RecyclerAdapter owner
 */
public final class AttributeItemViewHolder extends RecyclerView.ViewHolder {
    public final InventoryRecyclerAdapter owner;
    public final QuadTextBinding binding;

    public AttributeItemViewHolder(InventoryRecyclerAdapter owner, QuadTextBinding binding) {
        super(binding.e);
        this.owner = owner;
        this.binding = binding;

    }



}
