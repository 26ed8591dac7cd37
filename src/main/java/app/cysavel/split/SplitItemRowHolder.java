/*
 * Holds one row's ItemSplitBinding together with the InventoryRecyclerAdapter it was constructed
 * with, so code given the holder can reach both the row's bound views and that adapter.
 */
package app.cysavel.split;

import app.adapter.InventoryRecyclerAdapter;

import app.databinding.ItemSplitBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class SplitItemRowHolder extends RecyclerView.ViewHolder {
    public final InventoryRecyclerAdapter adapter;
    public final ItemSplitBinding binding;

    /**
     * Both references are final and set once here, so a holder never moves to another adapter or
     * binding.
     */
    public SplitItemRowHolder(InventoryRecyclerAdapter inventoryRecyclerAdapter, ItemSplitBinding itemSplitBinding) {
        super(itemSplitBinding.e);
        this.adapter = inventoryRecyclerAdapter;
        this.binding = itemSplitBinding;
    }

    /** The adapter this holder belongs to (read as owner by the adapter's binders). */
    public final InventoryRecyclerAdapter getOwner() {
        return adapter;
    }
}
