/*
 * Maps each Stocktake.Status ordinal to a fixed small number, 1 to 7 in the order assigned below,
 * for use when switching on status. Array entries default to 0, so a status without an assignment
 * maps to 0.
 */
package stocktake.ui;

import com.norvirix.twics.inventorymanager.model.Stocktake;

public abstract class StocktakeStatusSwitchMap {
    public static final int[] $SwitchMap$com$norvirix$twics$inventorymanager$model$Stocktake$Status;

    static {
        // Sized from values() so every ordinal has a slot; PROGRESS, for example, stores 3 at its
        // ordinal.
        int[] map = new int[Stocktake.Status.values().length];
        try {
            map[Stocktake.Status.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[Stocktake.Status.BEFORE_STOCKTAKING.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[Stocktake.Status.PROGRESS.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[Stocktake.Status.FINISH_FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[Stocktake.Status.FINISHING.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[Stocktake.Status.CANCELLED.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[Stocktake.Status.STOCKED.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$norvirix$twics$inventorymanager$model$Stocktake$Status = map;
    }
}
