/*
 * View holder for one row of InventoryRecyclerAdapter, keeping the row's binding and the adapter
 * that owns the row.
 */
package app.velrobex;

import app.adapter.InventoryRecyclerAdapter;

import app.databinding.VelroBexItemBinding;

import recycler.BaseViewHolder;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class VelroBexViewHolder extends BaseViewHolder {
    public final InventoryRecyclerAdapter adapter;
    public final VelroBexItemBinding binding;

    public VelroBexViewHolder(InventoryRecyclerAdapter adapter, VelroBexItemBinding binding) {
        // The binding's root layout becomes the holder's item view.
        super(binding.getRootLayout());
        this.adapter = adapter;
        this.binding = binding;
    }

    /** The adapter this holder belongs to (read as owner by the adapter's binders). */
    public final InventoryRecyclerAdapter getOwner() {
        return adapter;
    }
}
