package app.packingslip;

import com.norvirix.twics.inventorymanager.model.PackingSlipStatus;

public abstract class PackingSlipStatusSwitchMap {
    /**
     * Maps each status ordinal to a switch case number. DELIVERED maps to 1 and every other status
     * stays 0, which falls to the default branch.
     */
    public static final int[] $SwitchMap$com$norvirix$twics$inventorymanager$model$PackingSlipStatus;

    static {
        int[] iArr = new int[PackingSlipStatus.values().length];
        try {
            iArr[PackingSlipStatus.DELIVERED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // The constant is missing from the enum at runtime; leave it unmapped.
        }
        $SwitchMap$com$norvirix$twics$inventorymanager$model$PackingSlipStatus = iArr;
    }
}
