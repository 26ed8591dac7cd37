package x9;

import V2.r0_2;

import app.databinding.InventorySearchConditionEditBinding2;

/**
 * Holds the checked-at condition row; binding is done by the adapter, which sets dirty flag 8 here
 * instead of 2.
 */
public final class CheckedAtViewHolder extends r0_2 {
    public final InventorySearchConditionEditBinding2 binding;

    public CheckedAtViewHolder(InventorySearchConditionEditBinding2 inventorySearchConditionEditBinding2) {
        super(inventorySearchConditionEditBinding2.e);
        this.binding = inventorySearchConditionEditBinding2;
    }
}
