/*
 * Takes a list of stocktakes and updates the confirm view model. It clears isLoading, then sets
 * isBusy to true when any stocktake is in progress. ButtonStateUpdater treats isBusy as true until
 * it is set, so this result is what allows its first two rules to give true.
 */
package app.bravifen;

import com.norvirix.twics.inventorymanager.model.Stocktake;
import com.norvirix.twics.inventorymanager.model.Stocktakings;
import com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmViewModel;

import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StocktakeLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The response, set by create; invokeSuspend casts it to Stocktakings.
     */
    public Object stocktakings;

    public final BraviFenConfirmViewModel model;

    public StocktakeLoader(BraviFenConfirmViewModel braviFenConfirmViewModel, Continuation continuation) {
        super(2, continuation);

        this.model = braviFenConfirmViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        StocktakeLoader loader = new StocktakeLoader(model, continuation);
        loader.stocktakings = value;
        return loader;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument must be a Stocktakings, or the cast fails.
        StocktakeLoader loader = (StocktakeLoader) create((Stocktakings) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        Stocktakings response = (Stocktakings) stocktakings;
        BraviFenConfirmViewModel model = this.model;

        // Loading ends before the scan, whatever the scan finds.
        model.isLoading.setValue(Boolean.FALSE);

        Iterator iterator = response.getStocktakings().iterator();

        Stocktake stocktake;

        // Stops at the first in-progress stocktake. An empty list, or one with none in progress,
        // leaves stocktake null.
        while (true) {
            if (!iterator.hasNext()) {
                stocktake = null;
                break;
            }
            Object next = iterator.next();
            if (((Stocktake) next).isInProgressStocktake()) {
                stocktake = (Stocktake) next;
                break;
            }
        }

        // Example: three stocktakes with only the second in progress gives true; none in progress
        // gives false.
        model.isBusy.setValue(stocktake != null);

        return Unit.INSTANCE;
    }
}
