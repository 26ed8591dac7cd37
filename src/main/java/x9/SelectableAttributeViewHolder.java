package x9;

import V2.r0_2;

import app.databinding.InventorySearchConditionEditBinding3;

/**
 * Holds the row for optional attributes whose type is Selectable; the adapter binds it.
 */
public final class SelectableAttributeViewHolder extends r0_2 {
    public final InventorySearchConditionEditBinding3 binding;

    public SelectableAttributeViewHolder(InventorySearchConditionEditBinding3 inventorySearchConditionEditBinding3) {
        super(inventorySearchConditionEditBinding3.e);
        this.binding = inventorySearchConditionEditBinding3;
    }
}
