/*
 * Replays StockForm.requiredMark with the composer handed to invoke, carrying nothing but the
 * call's changed flags.
 */
package restart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.inventory.labels.StockForm;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** Restart block of a composable taking only its changed flags: kind 4 = StockForm.requiredMark. */
public final class IntRestart extends Lambda implements Function2 {
    public final int changed;
    public final int kind;

    public IntRestart(int changed, int kind) {
        super(2);
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // ORing 1 into changed sets the lowest flag bit before updateChangedFlags adapts the flags
        // to the restarted call.
        StockForm.requiredMark(RecomposeScopeImplKt.updateChangedFlags(changed | 1), (Composer) composer);
        return Unit.INSTANCE;
    }
}
