/*
 * Calls StockForm.renderStockForm again with the arguments captured at construction whenever it is
 * invoked with a Composer. The form is therefore redrawn with the same stock, view model, sheet
 * state, label, action, enabled flag and state.
 */
package app.inventory.labels;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.consecutive_registration.ConsecutiveRegistrationScanViewModel;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ScanScreenLambda extends Lambda implements Function2 {
    public final Stock stock;
    public final ConsecutiveRegistrationScanViewModel model;
    public final SheetState sheetState;
    public final String label;
    public final Function1 onAction;
    public final boolean enabled;
    public final MutableState state;
    /**
     * changed and flags are the bit masks handed to renderStockForm; flags passes through
     * unchanged.
     */
    public final int changed;
    public final int flags;

    public ScanScreenLambda(Stock stock, ConsecutiveRegistrationScanViewModel model, SheetState sheetState, String label, Function1 onAction, boolean enabled, MutableState state, int changed, int flags) {
        super(2);
        this.stock = stock;
        this.model = model;
        this.sheetState = sheetState;
        this.label = label;
        this.onAction = onAction;
        this.enabled = enabled;
        this.state = state;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object input, Object changedInput) {
        Composer draw;
        draw = (Composer) input;
        ((Number) changedInput).intValue();
        // The int given to invoke is read and ignored; instead the stored changed flags, with
        // their lowest bit set, go through updateChangedFlags.
        StockForm.renderStockForm(this.stock, this.model, this.sheetState, this.label, this.onAction, this.enabled, this.state, draw, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
        return Unit.INSTANCE;
    }
}
