package app.inventory.edit;

import app.databinding.InventoryEditBinding16;

import recycler.BaseViewHolder;

public final class ReceiptSectionHolder extends BaseViewHolder {
    public final InventoryEditBinding16 binding;

    public ReceiptSectionHolder(InventoryEditBinding16 inventoryEditBinding16) {
        super(inventoryEditBinding16.root);
        this.binding = inventoryEditBinding16;
    }
}
