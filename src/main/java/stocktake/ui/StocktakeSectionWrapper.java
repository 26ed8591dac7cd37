/*
 * Two-argument recompose entry that re-invokes one of six composables with the same view model,
 * chosen by kind. Kind 0 runs EmptyStateContent, 1 ProgressDialog, 2 NewStocktakeButton, 3
 * StocktakeListHeader, 4 EmptyPlaceholder, and any other kind StocktakeListScreen. Each branch
 * ignores the incoming int, derives flags from the stored changed value and returns Unit.
 */
package stocktake.ui;

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListViewModel;

public final class StocktakeSectionWrapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final int changed;
    public final StocktakeListViewModel viewModel;

    /**
     * The parameter order is view model, changed, then kind, which differs from the field order;
     * swapping the two ints routes to the wrong composable. Example: new
     * StocktakeSectionWrapper(vm, 8, 3) re-runs StocktakeListHeader with flags derived from 8.
     */
    public StocktakeSectionWrapper(StocktakeListViewModel stocktakeListViewModel, int i, int i2) {
        super(2);
        this.kind = i2;
        this.viewModel = stocktakeListViewModel;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int iV;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        StocktakeListViewModel stocktakeListViewModel = this.viewModel;
        int i = this.changed;
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                // changed | 1 sets the lowest bit before updateChangedFlags; for example, a stored
                // 8 becomes 9. Every branch below repeats this step.
                iV = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1);
                StocktakeListComponentsKt.EmptyStateContent(stocktakeListViewModel, composer, iV);
                break;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                iV = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1);
                StocktakeListComponentsKt.ProgressDialog(stocktakeListViewModel, composer2, iV);
                break;
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                iV = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1);
                StocktakeListComponentsKt.NewStocktakeButton(stocktakeListViewModel, composer3, iV);
                break;
            case 3:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                iV = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1);
                StocktakeListComponentsKt.StocktakeListHeader(stocktakeListViewModel, composer4, iV);
                break;
            case 4:
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                iV = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1);
                StocktakeListComponentsKt.EmptyPlaceholder(stocktakeListViewModel, composer5, iV);
                break;
            default:
                androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                iV = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1);
                // Unknown kinds, 5 and above or negative, all land here and re-run
                // StocktakeListScreen.
                StocktakeListComponentsKt.StocktakeListScreen(stocktakeListViewModel, composer6, iV);
                break;
        }
        return unit;
    }
}
