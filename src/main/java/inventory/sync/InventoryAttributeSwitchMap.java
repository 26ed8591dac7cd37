/*
 * Table that maps each InventoryAttributeType ordinal to a switch case number: Number maps to 1
 * and every other constant to 0. If Number is missing at run time, the catch leaves the table all
 * zero.
 */
package inventory.sync;

import com.norvirix.twics.inventorymanager.model.InventoryAttribute;

public abstract class InventoryAttributeSwitchMap {
    public static final int[] $SwitchMap$com$norvirix$twics$inventorymanager$model$InventoryAttribute$InventoryAttributeType;

    static {
        int[] ordinals = new int[InventoryAttribute.InventoryAttributeType.values().length];
        try {
            ordinals[InventoryAttribute.InventoryAttributeType.Number.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$norvirix$twics$inventorymanager$model$InventoryAttribute$InventoryAttributeType = ordinals;
    }
}
