/*
 * No-argument callback whose kind, fixed at construction, picks one state write on a
 * StocktakeListViewModel. Each branch sets one observable flag and returns Unit, and kind 3
 * chooses between opening the sheet and flagging that it is unavailable.
 */
package stocktake.ui;

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListViewModel;

public final class StocktakeListCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    // Selects which view model event this callback fires
    public final int kind;
    public final StocktakeListViewModel viewModel;

    public StocktakeListCallback(StocktakeListViewModel stocktakeListViewModel, int i) {
        super(0);
        this.kind = i;
        this.viewModel = stocktakeListViewModel;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        StocktakeListViewModel stocktakeListViewModel = this.viewModel;
        // Kinds outside 0 to 3 take the default branch, which does the same as kind 0 and sets
        // actionRequested.
        switch (this.kind) {
            case 0:
                stocktakeListViewModel.actionRequested.setValue(Boolean.TRUE);
                return unit;
            case 1:
                stocktakeListViewModel.externalLinkRequested.setValue(Boolean.TRUE);
                return unit;
            case 2:
                stocktakeListViewModel.sheetVisible.setValue(Boolean.FALSE);
                return unit;
            case 3:
                // Example: with sheetAvailable true, sheetVisible becomes true; with false,
                // sheetVisible is left unchanged and sheetUnavailableShown becomes true.
                if (((Boolean) stocktakeListViewModel.sheetAvailable.getValue()).booleanValue()) {
                    stocktakeListViewModel.sheetVisible.setValue(Boolean.TRUE);
                } else {
                    stocktakeListViewModel.sheetUnavailableShown.setValue(Boolean.TRUE);
                }
                return unit;
            default:
                stocktakeListViewModel.actionRequested.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
