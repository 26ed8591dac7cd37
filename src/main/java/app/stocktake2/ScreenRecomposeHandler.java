/*
 * Restart callback that re-runs one of the two composable functions in StocktakeCreateScreens. It
 * uses the view model and changed flags captured when it was registered. Variant 0 re-runs
 * showUpdateTypeSelector, and any other variant re-runs showQuantityInputs.
 */
package app.stocktake2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.create.StocktakeCreateViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenRecomposeHandler extends Lambda implements Function2 {
    public final int variant;
    public final StocktakeCreateViewModel $viewModel;
    public final int $changed;

    /**
     * Argument order matters: the second parameter is the changed flags and the third is the
     * variant.
     */
    public ScreenRecomposeHandler(StocktakeCreateViewModel stocktakeCreateViewModel, int i, int i2) {
        super(2);
        this.variant = i2;
        this.$viewModel = stocktakeCreateViewModel;
        this.$changed = i;
    }

    /**
     * invoke only unboxes its int second argument and never uses it; it passes the captured flags
     * instead.
     */
    @Override // Tb.n_2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                // Bit 1 is set before updateChangedFlags, so captured flags of 8 become 9.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                Composer composer = (Composer) obj;
                StocktakeCreateViewModel stocktakeCreateViewModel = this.$viewModel;
                StocktakeCreateScreens.showUpdateTypeSelector(stocktakeCreateViewModel, composer, updatedFlags);
                return unit;
            default:
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                Composer composer2 = (Composer) obj;
                StocktakeCreateViewModel stocktakeCreateViewModel2 = this.$viewModel;
                StocktakeCreateScreens.showQuantityInputs(stocktakeCreateViewModel2, composer2, updatedFlags2);
                return unit;
        }
    }
}
