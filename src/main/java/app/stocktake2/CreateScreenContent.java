package app.stocktake2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import app.misc.DispatchingThunk;

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.create.StocktakeCreateActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.create.StocktakeCreateViewModel;

import common.SyncScheduler;

import v0.p_2;

/**
 * Two-argument composable content: variant 0 draws the quantity inputs, any other value draws the
 * scaffold that hosts variant 0 as its body.
 */
public final class CreateScreenContent extends Lambda implements Function2 {
    public final int variant;
    public final StocktakeCreateActivity activity;

    public CreateScreenContent(StocktakeCreateActivity stocktakeCreateActivity, int i) {
        super(2);
        this.variant = i;
        this.activity = stocktakeCreateActivity;
    }

    @Override // Tb.n_2
    public final Object invoke(Object obj, Object obj2) {
        StocktakeCreateActivity stocktakeCreateActivity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                p_2 composer = (p_2) obj;
                // Bits 11 of the change flags equal to 2 means nothing changed, so a skippable
                // composer just calls P().
                if ((((Number) obj2).intValue() & 11) != 2 || !composer.A()) {
                    int i = StocktakeCreateActivity.DEFAULT_FLAGS;
                    StocktakeCreateScreens.showQuantityInputs((StocktakeCreateViewModel) stocktakeCreateActivity.getViewModel(), composer, 8);
                } else {
                    composer.P();
                }
                return unit;
            default:
                p_2 composer2 = (p_2) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer2.A()) {
                    String title = SyncScheduler.stringResource(2131887683, composer2);
                    // The remembered thunk is rebuilt only when the activity instance changes or
                    // nothing is stored yet, so recomposition keeps the same click handler.
                    composer2.U(622329207);
                    boolean changed = composer2.g(stocktakeCreateActivity);
                    Object remembered = composer2.K();
                    if (changed || remembered == v0.l_2.a) {
                        remembered = new DispatchingThunk(stocktakeCreateActivity, 23);
                        composer2.d0(remembered);
                    }
                    composer2.r(false);
                    int i2 = StocktakeCreateActivity.DEFAULT_FLAGS;
                    SyncScheduler.screenScaffold(title, null, 0L, (kotlin.jvm.functions.Function0) remembered, (StocktakeCreateViewModel) stocktakeCreateActivity.getViewModel(), null, null, D0.h_2.b(865398819, new CreateScreenContent(stocktakeCreateActivity, 0), composer2), composer2, 12615680, 102);
                } else {
                    composer2.P();
                }
                return unit;
        }
    }
}
