/*
 * Re-runs one of two StockForm row composables when Compose restarts its scope, choosing the row
 * by kind and casting the two stored arguments to that row's parameter types.
 */
package composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.inventory.labels.StockForm;

import com.norvirix.twics.inventorymanager.ui.consecutive_registration.ConsecutiveRegistrationScanViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart blocks of the stock form's rows (app/inventory/labels/StockForm): kind 8 the thumbnail row
 * (common id, view model, tag), kind 9 the quantity row (form state, change callback, tag).
 */
public final class RestartLambda extends Lambda implements Function2 {
    public final Object first;
    public final Object second;
    public final String testTag;
    public final int changed;
    /**
     * 8 selects stockThumbnail; any other value falls through to quantityField.
     */
    public final int kind;

    /**
     * first and second are stored untyped, so their types must match kind or invoke throws
     * ClassCastException.
     */
    public RestartLambda(Object first, Object second, String testTag, int changed, int kind) {
        super(2);
        this.first = first;
        this.second = second;
        this.testTag = testTag;
        this.changed = changed;
        this.kind = kind;
    }

    /**
     * The second argument is ignored; only the composer is used.
     */
    @Override
    public Object invoke(Object composer, Object ignored) {
        // Adds bit 1 to the captured changed flags and passes them through updateChangedFlags
        // before the row is called again.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        if (kind == 8) {
            StockForm.stockThumbnail((String) first, (ConsecutiveRegistrationScanViewModel) second, testTag,
                    (Composer) composer, flags);
        } else {
            StockForm.quantityField((MutableState) first, (Function1) second, testTag, (Composer) composer, flags);
        }
        return Unit.INSTANCE;
    }
}
