/*
 * Wraps an InventoryEditBinding12 row for the list. It has no bind logic of its own, so callers
 * work on binding directly.
 */
package app.inventory.edit;

import app.databinding.InventoryEditBinding12;

import androidx.recyclerview.widget.RecyclerView;

public final class CameraSectionHolder extends RecyclerView.ViewHolder {
    public final InventoryEditBinding12 binding;

    public CameraSectionHolder(InventoryEditBinding12 inventoryEditBinding12) {
        super(inventoryEditBinding12.root);
        this.binding = inventoryEditBinding12;
    }
}
