/*
 * Coroutine step run for each emitted Stocktakings value. create stores the value in result.
 * invokeSuspend then clears the loading flag and copies the stocktakings list, inventories count
 * and create permission into the StocktakeListViewModel's state. It has no suspension points, so
 * each run finishes in one call.
 */
package stocktake.ui;

import com.norvirix.twics.inventorymanager.model.Stocktakings;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListViewModel;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

// Publishes a loaded stocktaking list to the view model's state.
public final class StocktakingsLoadSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the emitted Stocktakings, not the resume value; the parameter of invokeSuspend with
     * the same name is the resume value.
     */
    public Object result;
    public final StocktakeListViewModel model;

    public StocktakingsLoadSuspend(StocktakeListViewModel model, Continuation continuation) {
        super(2, continuation);
        this.model = model;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StocktakingsLoadSuspend stocktakingsLoadSuspend = new StocktakingsLoadSuspend(model, continuation);
        stocktakingsLoadSuspend.result = obj;
        return stocktakingsLoadSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Stocktakings; anything else fails the cast.
        return ((StocktakingsLoadSuspend) create((Stocktakings) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only a failed resume value, not problems in the emitted data.
        kotlin.ResultKt.throwOnFailure(result);
        Stocktakings stocktakings = (Stocktakings) this.result;
        StocktakeListViewModel model = this.model;
        // Loading is cleared before the new values are published, so an observer may briefly see
        // loading false alongside the previous list.
        model.getLoading().setValue(Boolean.FALSE);
        model.stocktakings.setValue(stocktakings.getStocktakings());
        // The count is boxed to an Integer before it is stored in the state holder.
        model.inventoriesCount.setValue(new Integer(stocktakings.getInventoriesCount()));
        model.canCreateStocktaking.setValue(stocktakings.getCanCreateStocktaking());
        return Unit.INSTANCE;
    }
}
