/*
 * Maps each PurchaseStatus ordinal to a small case number: PURCHASED to 1, NONE to 2, and every
 * other constant to 0, the array's default.
 */
package app.receive;

import com.norvirix.twics.inventorymanager.model.PurchaseStatus;

public abstract class PurchaseStatusMapping {
    public static final int[] $SwitchMap$com$norvirix$twics$inventorymanager$model$PurchaseStatus;

    static {
        int[] ordinals = new int[PurchaseStatus.values().length];
        try {
            ordinals[PurchaseStatus.PURCHASED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PurchaseStatus.NONE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$norvirix$twics$inventorymanager$model$PurchaseStatus = ordinals;
    }
}
