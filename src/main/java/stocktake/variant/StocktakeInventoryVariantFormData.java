/*
 * One editable variant row in the stocktake add form: a fixed id, setting id, label and item type,
 * plus the text the user types, which starts empty. Equality, hashing and toString cover all five
 * fields, value included.
 */
package stocktake.variant;

import kotlin.jvm.internal.Intrinsics;

import app.listeners.IndexedKeys;

public final class StocktakeInventoryVariantFormData {
    public final long id;
    public final long inventoryMasterVariantSettingId;
    public final String label;
    public final String itemType;
    public String value;

    public StocktakeInventoryVariantFormData(long id, long inventoryMasterVariantSettingId, String label, String itemType) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(itemType, "itemType");
        this.id = id;
        this.inventoryMasterVariantSettingId = inventoryMasterVariantSettingId;
        this.label = label;
        this.itemType = itemType;
        // hashCode calls value.hashCode(), so value has to stay non-null; setText keeps that by
        // mapping null to "".
        this.value = "";
    }

    /** The typed text (what the row's text watcher writes); null is kept as "". */
    public final String getText() {
        return value;
    }

    public final void setText(String text) {
        this.value = text != null ? text : "";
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
        // Because value takes part in equality, two rows with the same ids but different typed
        // text are unequal, and a row's hash changes as the user types; a row stored in a hash set
        // or used as a map key before editing may no longer be found afterwards.
        return this.id == stocktakeInventoryVariantFormData.id && this.inventoryMasterVariantSettingId == stocktakeInventoryVariantFormData.inventoryMasterVariantSettingId && Intrinsics.areEqual(this.label, stocktakeInventoryVariantFormData.label) && Intrinsics.areEqual(this.itemType, stocktakeInventoryVariantFormData.itemType) && Intrinsics.areEqual(this.value, stocktakeInventoryVariantFormData.value);
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with a factor of 31; for id 1, setting id 2 and an empty label,
        // type and value this gives (1*31+2)*31*31*31 = 983103.
        int partial = ((((Long.hashCode(this.id) * 31) + Long.hashCode(this.inventoryMasterVariantSettingId)) * 31 + this.label.hashCode()) * 31 + this.itemType.hashCode()) * 31;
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
