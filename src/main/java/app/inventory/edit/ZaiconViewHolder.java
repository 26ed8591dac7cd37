package app.inventory.edit;

import app.databinding.InventoryEditBinding9;

/**
 * Holds the inflated layout binding so the adapter can set its view model on rebind.
 */
public final class ZaiconViewHolder extends V2.r0_2 {
    public final InventoryEditBinding9 binding;

    public ZaiconViewHolder(InventoryEditBinding9 inventoryEditBinding9) {
        super(inventoryEditBinding9.e);
        this.binding = inventoryEditBinding9;
    }
}
