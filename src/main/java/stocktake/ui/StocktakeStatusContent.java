/*
 * Restarts StatusLabel for a captured status when the composer re-invokes this lambda, reusing the
 * changed flags recorded from the original call.
 */
package stocktake.ui;

import com.norvirix.twics.inventorymanager.model.Stocktake;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class StocktakeStatusContent extends Lambda implements Function2 {
    public final Stocktake.Status status;
    public final int changed;

    public StocktakeStatusContent(Stocktake.Status status, int i) {
        super(2);
        this.status = status;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // Bit 1 is set on the saved flags before updateChangedFlags adjusts them for the restarted
        // call.
        StocktakeListComponentsKt.StatusLabel(status, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
