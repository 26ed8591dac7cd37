package app.inventory.show;

import app.databinding.InventoryShowCardBindingBase;

import V2.r0_2;

/**
 * Holder for the stock card row; keeps the adapter and binding for binding-time access.
 */
public final class StockViewHolder extends r0_2 {
    public final InventoryShowAdapter adapter;
    public final InventoryShowCardBindingBase binding;

    public StockViewHolder(InventoryShowAdapter inventoryShowAdapter, InventoryShowCardBindingBase inventoryShowCardBindingBase) {
        // The binding's root view becomes the holder's item view.
        super(inventoryShowCardBindingBase.e);
        this.adapter = inventoryShowAdapter;
        this.binding = inventoryShowCardBindingBase;
    }
}
