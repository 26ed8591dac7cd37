package bulkoperation;

import recycler.BaseViewHolder;

import app.adapter.InventoryRecyclerAdapter;

import app.databinding.InventoryItemBinding;

/**
 * Row holder for the list adapter; keeps the owning adapter and the row binding.
 */
public final class ListItemViewHolder extends BaseViewHolder {
    public final InventoryRecyclerAdapter parent;
    public final InventoryItemBinding binding;

    public ListItemViewHolder(InventoryRecyclerAdapter adapter, InventoryItemBinding inventoryItemBinding) {
        // The binding's root view becomes the item view.
        super(inventoryItemBinding.root);
        this.parent = adapter;
        this.binding = inventoryItemBinding;
    }

    /** The adapter this holder belongs to (read as owner by the adapter's binders). */
    public final InventoryRecyclerAdapter getOwner() {
        return parent;
    }
}
