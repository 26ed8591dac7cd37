package stocktake.ui;

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListViewModel;

import s0.s1_2;

/**
 * Completion handler for a load job; the throwable is ignored and only the job's cancellation
 * state is checked.
 */
public final class StocktakeLoadErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final s1_2 call;
    public final StocktakeListViewModel viewModel;

    public StocktakeLoadErrorHandler(s1_2 state, StocktakeListViewModel stocktakeListViewModel, int i) {
        super(1);
        this.kind = i;
        this.call = state;
        this.viewModel = stocktakeListViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        switch (this.kind) {
            case 0:
                // A cancelled job records no choice and leaves the sheet as it is; only a job that
                // completes uncancelled marks the choice and hides the sheet.
                if (!this.call.c()) {
                    StocktakeListViewModel stocktakeListViewModel = this.viewModel;
                    stocktakeListViewModel.primaryChoiceSelected.k(Boolean.TRUE);
                    stocktakeListViewModel.sheetVisible.k(Boolean.FALSE);
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                if (!this.call.c()) {
                    StocktakeListViewModel stocktakeListViewModel2 = this.viewModel;
                    stocktakeListViewModel2.secondaryChoiceSelected.k(Boolean.TRUE);
                    stocktakeListViewModel2.sheetVisible.k(Boolean.FALSE);
                }
                return kotlin.Unit.INSTANCE;
            // Any kind other than 0 or 1 just hides the sheet without recording a choice.
            default:
                if (!this.call.c()) {
                    this.viewModel.sheetVisible.k(Boolean.FALSE);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
