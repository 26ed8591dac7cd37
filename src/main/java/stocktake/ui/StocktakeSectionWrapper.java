package stocktake.ui;

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListViewModel;

/**
 * Two-argument restart lambda: re-invokes one of several list composables with the change flags
 * saved at capture time.
 */
public final class StocktakeSectionWrapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final int changed;
    public final StocktakeListViewModel viewModel;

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
                v0.p_2 composer = (v0.p_2) obj;
                ((Number) obj2).intValue();
                // The low bit is forced on before the flags are passed back, marking this as a
                // forced recomposition; the incoming int argument is read and ignored.
                iV = v0.d_2.V(i | 1);
                StocktakeListComponentsKt.EmptyStateContent(stocktakeListViewModel, composer, iV);
                break;
            case 1:
                v0.p_2 composer2 = (v0.p_2) obj;
                ((Number) obj2).intValue();
                iV = v0.d_2.V(i | 1);
                StocktakeListComponentsKt.ProgressDialog(stocktakeListViewModel, composer2, iV);
                break;
            case 2:
                v0.p_2 composer3 = (v0.p_2) obj;
                ((Number) obj2).intValue();
                iV = v0.d_2.V(i | 1);
                StocktakeListComponentsKt.NewStocktakeButton(stocktakeListViewModel, composer3, iV);
                break;
            case 3:
                v0.p_2 composer4 = (v0.p_2) obj;
                ((Number) obj2).intValue();
                iV = v0.d_2.V(i | 1);
                StocktakeListComponentsKt.StocktakeListHeader(stocktakeListViewModel, composer4, iV);
                break;
            case 4:
                v0.p_2 composer5 = (v0.p_2) obj;
                ((Number) obj2).intValue();
                iV = v0.d_2.V(i | 1);
                StocktakeListComponentsKt.EmptyPlaceholder(stocktakeListViewModel, composer5, iV);
                break;
            // Every kind from 5 upward restarts the whole list screen.
            default:
                v0.p_2 composer6 = (v0.p_2) obj;
                ((Number) obj2).intValue();
                iV = v0.d_2.V(i | 1);
                StocktakeListComponentsKt.StocktakeListScreen(stocktakeListViewModel, composer6, iV);
                break;
        }
        return unit;
    }
}
