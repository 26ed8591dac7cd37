/*
 * Draws the body of a modal bottom sheet by passing a stock to renderStockForm; the title and the
 * save action depend on variant. Variant 0 reads a pair from the state and uses its second
 * element. Variant 1 reads a Stock directly and first checks the view model's common ids for a
 * stock with the same code. Both variants pass the sheet state and the visibility state on to
 * renderStockForm unchanged.
 */
package app.inventory.labels;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.res.StringResources_androidKt;

import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.consecutive_registration.ConsecutiveRegistrationScanViewModel;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.norvirix.twics.inventorymanager.R;

/**
 * Body of the stock form's bottom sheets (StockForm.editScannedStockBottomSheet / newStockBottomSheet; the
 * decompiled ConsecutiveRegistrationOverlayContent variants 0 and 1 are the same bodies): variant 0 edits a
 * registered code (the state holds the (common id, stock) pair; saving re-records it through DispatchLambda kind
 * 1), variant 1 registers a scanned new stock (saving adds it through SwitchLambda kind 18; the code caution shows
 * when the code is registered already). Nothing is drawn while the state holds no stock.
 */
public final class SheetContent extends Lambda implements Function3 {
    public final MutableState stockState;
    public final ConsecutiveRegistrationScanViewModel model;
    public final SheetState sheetState;
    public final MutableState visibleState;
    public final int variant;

    public SheetContent(MutableState stockState, ConsecutiveRegistrationScanViewModel model, SheetState sheetState,
            MutableState visibleState, int variant) {
        super(3);
        this.stockState = stockState;
        this.model = model;
        this.sheetState = sheetState;
        this.visibleState = visibleState;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object scope, Object composerObj, Object changed) {
        Intrinsics.checkNotNullParameter((ColumnScope) scope, "$this$ModalBottomSheet");
        Composer composer = (Composer) composerObj;
        // When (changed & 81) equals 16, no argument changed and no forced recompose was asked
        // for. A skipping composer can then jump past the whole group instead of redrawing it.
        if ((((Number) changed).intValue() & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (variant == 0) {
            Pair part = (Pair) stockState.getValue();
            // With no pair yet the sheet body draws nothing, and this is not treated as an error.
            if (part == null) {
                return Unit.INSTANCE;
            }
            Stock stock = (Stock) part.getSecond();
            // A pair that exists but holds a null stock is treated as a broken state and throws,
            // unlike a null pair.
            if (stock == null) {
                throw new IllegalStateException("Stock is empty");
            }
            String title = StringResources_androidKt.stringResource(R.string.consecutive_registration_overlay_content_title_2, composer, 0);
            // The duplicate-code flag is fixed to false here; only variant 1 computes it.
            StockForm.renderStockForm(stock, model, sheetState, title, new DispatchLambda(1, model, stockState), false,
                    visibleState, composer, 72, 32);
            return Unit.INSTANCE;
        }
        Stock stock = (Stock) stockState.getValue();
        if (stock == null) {
            return Unit.INSTANCE;
        }
        String title = StringResources_androidKt.stringResource(R.string.consecutive_registration_overlay_content_title, composer, 0);
        // Linear scan over the stored values that stops at the first Stock whose code equals the
        // new stock's code. areEqual counts two null codes as equal. Example: a stored stock with
        // code A1 and a new stock with code A1 set duplicate to true.
        boolean duplicate = false;
        Map registered = (Map) model.commonIds.getValue();
        // commonIds may hold no map yet, and in that case no duplicate is reported.
        if (registered != null) {
            for (Object value : registered.values()) {
                if (value instanceof Stock && Intrinsics.areEqual(((Stock) value).getCode(), stock.getCode())) {
                    duplicate = true;
                    break;
                }
            }
        }
        StockForm.renderStockForm(stock, model, sheetState, title, new app.lambdas.SwitchLambda(model, 18), duplicate,
                visibleState, composer, 72, 0);
        return Unit.INSTANCE;
    }
}
