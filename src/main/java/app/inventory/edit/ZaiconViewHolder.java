/*
 * Wraps an InventoryEditBinding9 as a RecyclerView row and keeps the binding so the adapter can
 * assign its view model when binding.
 */
package app.inventory.edit;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.InventoryEditBinding9;

public final class ZaiconViewHolder extends RecyclerView.ViewHolder {
    public final InventoryEditBinding9 binding;

    public ZaiconViewHolder(InventoryEditBinding9 inventoryEditBinding9) {
        super(inventoryEditBinding9.e);
        this.binding = inventoryEditBinding9;
    }
}
