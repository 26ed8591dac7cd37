/*
 * Replays one of the two sheet composables when its recompose scope restarts, passing the view
 * model, sheet state, stock state and visibility state it was built with. Variant 0 restarts
 * editScannedStockBottomSheet, and any other value restarts newStockBottomSheet.
 */
package app.inventory.labels;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.norvirix.twics.inventorymanager.ui.consecutive_registration.ConsecutiveRegistrationScanViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart block of the stock form's sheets: variant 0 StockForm.editScannedStockBottomSheet, 1 newStockBottomSheet
 * (as the decompiled ConsecutiveRegistrationPanelContent).
 */
public final class SheetRestart extends Lambda implements Function2 {
    public final ConsecutiveRegistrationScanViewModel model;
    public final SheetState sheetState;
    public final MutableState stockState;
    public final MutableState visibleState;
    /**
     * The flags from the original call. They are reused unchanged on every restart.
     */
    public final int changed;
    public final int variant;

    public SheetRestart(ConsecutiveRegistrationScanViewModel model, SheetState sheetState, MutableState stockState,
            MutableState visibleState, int changed, int variant) {
        super(2);
        this.model = model;
        this.sheetState = sheetState;
        this.stockState = stockState;
        this.visibleState = visibleState;
        this.changed = changed;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // changed | 1 marks the replay as forced, so the sheet recomposes with its stored
        // arguments instead of being skipped.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        if (variant == 0) {
            StockForm.editScannedStockBottomSheet(model, sheetState, stockState, visibleState, (Composer) composer,
                    flags);
        } else {
            StockForm.newStockBottomSheet(model, sheetState, stockState, visibleState, (Composer) composer, flags);
        }
        return Unit.INSTANCE;
    }
}
