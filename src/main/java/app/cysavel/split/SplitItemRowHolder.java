package app.cysavel.split;

import app.adapter.InventoryRecyclerAdapter;

import app.databinding.ItemSplitBinding;

import V2.r0_2;

/**
 * Holds an item-split row binding together with its owning adapter.
 */
public final class SplitItemRowHolder extends r0_2 {
    public final InventoryRecyclerAdapter adapter;
    public final ItemSplitBinding binding;

    public SplitItemRowHolder(InventoryRecyclerAdapter inventoryRecyclerAdapter, ItemSplitBinding itemSplitBinding) {
        // The item view is the root of the row binding.
        super(itemSplitBinding.e);
        this.adapter = inventoryRecyclerAdapter;
        this.binding = itemSplitBinding;
    }
}
