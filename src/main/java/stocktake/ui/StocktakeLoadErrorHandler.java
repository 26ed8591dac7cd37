/*
 * Completion handler for coroutines started by StocktakeLoadLauncher. It receives the job's
 * Throwable but never reads it, so success, failure and cancellation are treated alike. When the
 * sheet state reports not visible, kind 0 records the primary choice and hides the sheet, kind 1
 * records the secondary choice and hides it, and any other kind only hides it. If the sheet is
 * still visible at that moment, nothing changes.
 */
package stocktake.ui;

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListViewModel;

import androidx.compose.material3.SheetState;

public final class StocktakeLoadErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final SheetState call;
    public final StocktakeListViewModel viewModel;

    public StocktakeLoadErrorHandler(SheetState state, StocktakeListViewModel stocktakeListViewModel, int i) {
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
                // Example: kind 0 completing while the sheet is hidden sets primaryChoiceSelected
                // to true and sheetVisible to false.
                if (!this.call.isVisible()) {
                    StocktakeListViewModel stocktakeListViewModel = this.viewModel;
                    stocktakeListViewModel.primaryChoiceSelected.setValue(Boolean.TRUE);
                    stocktakeListViewModel.sheetVisible.setValue(Boolean.FALSE);
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                // Kind 1 mirrors kind 0 but sets secondaryChoiceSelected instead.
                if (!this.call.isVisible()) {
                    StocktakeListViewModel stocktakeListViewModel2 = this.viewModel;
                    stocktakeListViewModel2.secondaryChoiceSelected.setValue(Boolean.TRUE);
                    stocktakeListViewModel2.sheetVisible.setValue(Boolean.FALSE);
                }
                return kotlin.Unit.INSTANCE;
            default:
                if (!this.call.isVisible()) {
                    this.viewModel.sheetVisible.setValue(Boolean.FALSE);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
