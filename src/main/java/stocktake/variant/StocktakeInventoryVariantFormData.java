package stocktake.variant;

import Ub.k_2;

import app.listeners.IndexedKeys;
import app.util.ValueUtil;

/**
 * Form row for a variant setting; only value changes, and it starts as "".
 */
public final class StocktakeInventoryVariantFormData {
    public final long id;
    public final long inventoryMasterVariantSettingId;
    public final String label;
    public final String itemType;
    public String value;

    public StocktakeInventoryVariantFormData(long id, long inventoryMasterVariantSettingId, String label, String itemType) {
        k_2.g(label, "label");
        k_2.g(itemType, "itemType");
        this.id = id;
        this.inventoryMasterVariantSettingId = inventoryMasterVariantSettingId;
        this.label = label;
        this.itemType = itemType;
        this.value = "";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StocktakeInventoryVariantFormData)) {
            return false;
        }
        StocktakeInventoryVariantFormData stocktakeInventoryVariantFormData = (StocktakeInventoryVariantFormData) obj;
        // Equality covers value too, so editing a row changes its equality and hash.
        return this.id == stocktakeInventoryVariantFormData.id && this.inventoryMasterVariantSettingId == stocktakeInventoryVariantFormData.inventoryMasterVariantSettingId && k_2.b(this.label, stocktakeInventoryVariantFormData.label) && k_2.b(this.itemType, stocktakeInventoryVariantFormData.itemType) && k_2.b(this.value, stocktakeInventoryVariantFormData.value);
    }

    @Override
    public final int hashCode() {
        // Combines the fields with the usual multiplier of 31, then adds the value's hash last.
        int partial = com.google.android.material.datepicker.f_2.c(com.google.android.material.datepicker.f_2.c(ValueUtil.hashLong(Long.hashCode(this.id) * 31, this.inventoryMasterVariantSettingId, 31), 31, this.label), 31, this.itemType);
        return this.value.hashCode() + partial;
    }

    @Override
    public final String toString() {
        long id = this.id;
        long settingId = this.inventoryMasterVariantSettingId;
        String label = this.label;
        String itemType = this.itemType;
        String value = this.value;
        StringBuilder sb = new StringBuilder("StocktakeInventoryVariantFormData(id=");
        sb.append(id);
        sb.append(", inventoryMasterVariantSettingId=");
        sb.append(settingId);
        sb.append(", label=");
        sb.append(label);
        sb.append(", itemType=");
        return IndexedKeys.concat(sb, itemType, ", value=", value, ")");
    }
}
