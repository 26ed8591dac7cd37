package app.stocktake2;

import kotlin.Unit;

import Tb.n_2;

import kotlin.jvm.internal.Lambda;

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.create.StocktakeCreateViewModel;

import v0.p_2;

/**
 * Recompose callback for the two screen functions: variant 0 re-runs the update-type selector, any
 * other value re-runs the quantity inputs.
 */
public final class ScreenRecomposeHandler extends Lambda implements n_2 {
    public final int variant;
    public final StocktakeCreateViewModel $viewModel;
    public final int $changed;

    public ScreenRecomposeHandler(StocktakeCreateViewModel stocktakeCreateViewModel, int i, int i2) {
        super(2);
        this.variant = i2;
        this.$viewModel = stocktakeCreateViewModel;
        this.$changed = i;
    }

    @Override // Tb.n_2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                // OR-ing 1 into the saved change flags marks the call as a forced recomposition,
                // then V() adjusts them before the function is called again with the same view
                // model.
                int updatedFlags = v0.d_2.V(this.$changed | 1);
                p_2 composer = (p_2) obj;
                StocktakeCreateViewModel stocktakeCreateViewModel = this.$viewModel;
                StocktakeCreateScreens.showUpdateTypeSelector(stocktakeCreateViewModel, composer, updatedFlags);
                return unit;
            default:
                int updatedFlags2 = v0.d_2.V(this.$changed | 1);
                p_2 composer2 = (p_2) obj;
                StocktakeCreateViewModel stocktakeCreateViewModel2 = this.$viewModel;
                StocktakeCreateScreens.showQuantityInputs(stocktakeCreateViewModel2, composer2, updatedFlags2);
                return unit;
        }
    }
}
