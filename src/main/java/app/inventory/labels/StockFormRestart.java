/*
 * Holds every argument of one renderStockForm call so that Compose can run that call again when
 * its recompose scope is invalidated; invoke receives the composer and passes the stored values
 * back unchanged.
 */
package app.inventory.labels;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.consecutive_registration.ConsecutiveRegistrationScanViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** Restart block of StockForm.renderStockForm. */
public final class StockFormRestart extends Lambda implements Function2 {
    public final Stock stock;
    public final ConsecutiveRegistrationScanViewModel model;
    public final SheetState sheetState;
    public final String buttonLabel;
    public final Function1 onSave;
    public final boolean showCodeCaution;
    public final MutableState visibleState;
    /**
     * The change bits of the first call; they are not passed back as stored but with the low bit
     * set and then run through updateChangedFlags.
     */
    public final int changed;
    /**
     * The default-argument bits of the first call, passed back exactly as they were.
     */
    public final int defaults;

    public StockFormRestart(Stock stock, ConsecutiveRegistrationScanViewModel model, SheetState sheetState,
            String buttonLabel, Function1 onSave, boolean showCodeCaution, MutableState visibleState, int changed,
            int defaults) {
        super(2);
        this.stock = stock;
        this.model = model;
        this.sheetState = sheetState;
        this.buttonLabel = buttonLabel;
        this.onSave = onSave;
        this.showCodeCaution = showCodeCaution;
        this.visibleState = visibleState;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The second argument Compose supplies is not used; only the composer can differ from the
        // first call.
        StockForm.renderStockForm(stock, model, sheetState, buttonLabel, onSave, showCodeCaution, visibleState,
                (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
