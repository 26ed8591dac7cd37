/*
 * Builds a table from each BasePlan ordinal to a case index: ENTRY to 1, STANDARD to 2, SHIPPING
 * to 3, with any other constant left at 0.
 */
package app.home;

import com.norvirix.twics.inventorymanager.model.BasePlan;

public abstract class BasePlanOrdinalMap {

    // Maps BasePlan ordinals to switch case indexes
    public static final int[] $SwitchMap$com$norvirix$twics$inventorymanager$model$BasePlan;

    static {
        int[] map = new int[BasePlan.values().length];
        // Each entry has its own try, so a constant missing at runtime leaves only its own slot at
        // 0.
        try {
            map[BasePlan.ENTRY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[BasePlan.STANDARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[BasePlan.SHIPPING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$norvirix$twics$inventorymanager$model$BasePlan = map;
    }
}
