/*
 * Click callback bound to one stocktake and one list view model; invoking it stores the stocktake
 * as the model's selectedStocktake. Variant 0 and every other value take identical steps, so the
 * variant has no visible effect.
 */
package stocktake.ui;

import com.norvirix.twics.inventorymanager.model.Stocktake;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

// Hands the clicked stocktake to the list view model.
public final class StocktakeSelectAction extends Lambda implements Function0 {
    public final int variant;
    public final StocktakeListViewModel model;
    public final Stocktake stocktake;

    public StocktakeSelectAction(StocktakeListViewModel model, Stocktake stocktake, int variant) {
        super(0);
        this.variant = variant;
        this.model = model;
        this.stocktake = stocktake;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0: {
                StocktakeListViewModel model = this.model;
                // Dereferences model, so a null model fails here before any state changes.
                model.getClass();
                Stocktake stocktake = this.stocktake;
                // A null stocktake fails here and leaves selectedStocktake untouched.
                Intrinsics.checkNotNullParameter(stocktake, "stocktake");
                model.selectedStocktake.setValue(stocktake);
                break;
            }
            default: {
                StocktakeListViewModel model = this.model;
                model.getClass();
                Stocktake stocktake = this.stocktake;
                Intrinsics.checkNotNullParameter(stocktake, "stocktake");
                model.selectedStocktake.setValue(stocktake);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
