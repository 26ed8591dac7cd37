/*
 * Two-argument composable content bound to a StocktakeCreateActivity, which branches on variant.
 * The default variant builds the create screen: a titled ScreenScaffold that gets the activity's
 * view model, a remembered DispatchingThunk, and a new CreateScreenContent of variant 0 as its
 * content. Variant 0 renders the quantity inputs of that same view model, so the two variants nest
 * one inside the other.
 */
package app.stocktake2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import app.misc.DispatchingThunk;

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.create.StocktakeCreateActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.create.StocktakeCreateViewModel;

import app.utils.SyncScheduler;

import androidx.compose.runtime.Composer;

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
                Composer composer = (Composer) obj;
                // This is the Compose skip test. When the masked changed bits equal 2 and the
                // composer is skipping, nothing changed and the group is skipped. For example,
                // flags 2 while skipping skip the group, and flags 3 render it because 3 & 11 is
                // 3.
                if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
                    int i = StocktakeCreateActivity.DEFAULT_FLAGS;
                    StocktakeCreateScreens.showQuantityInputs((StocktakeCreateViewModel) stocktakeCreateActivity.getViewModel(), composer, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer2.getSkipping()) {
                    String title = SyncScheduler.stringResource(2131887683, composer2);
                    composer2.startReplaceGroup(622329207);
                    boolean changed = composer2.changed(stocktakeCreateActivity);
                    Object remembered = composer2.rememberedValue();
                    // The thunk is rebuilt only when the activity instance changed or the slot is
                    // still empty, so recompositions reuse the same Function0 instance.
                    if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered = new DispatchingThunk(stocktakeCreateActivity, 23);
                        composer2.updateRememberedValue(remembered);
                    }
                    composer2.endReplaceGroup();
                    int i2 = StocktakeCreateActivity.DEFAULT_FLAGS;
                    // The content is a fresh CreateScreenContent of variant 0, wrapped under a
                    // fixed key with tracking on, so Compose keeps one lambda for it across
                    // recompositions.
                    stocktake.ui.ScreenScaffold.screenScaffold(title, null, 0L, (kotlin.jvm.functions.Function0) remembered, (StocktakeCreateViewModel) stocktakeCreateActivity.getViewModel(), null, null, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer2, 865398819, true, new CreateScreenContent(stocktakeCreateActivity, 0)), composer2, 12615680, 102);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
