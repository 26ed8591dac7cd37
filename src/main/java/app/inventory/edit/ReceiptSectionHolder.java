/*
 * Wraps an InventoryEditBinding16 row for the list. It has no bind logic of its own, so callers
 * use binding directly.
 */
package app.inventory.edit;

import app.databinding.InventoryEditBinding16;

import androidx.recyclerview.widget.RecyclerView;

public final class ReceiptSectionHolder extends RecyclerView.ViewHolder {
    public final InventoryEditBinding16 binding;

    public ReceiptSectionHolder(InventoryEditBinding16 inventoryEditBinding16) {
        super(inventoryEditBinding16.root);
        this.binding = inventoryEditBinding16;
    }
}
