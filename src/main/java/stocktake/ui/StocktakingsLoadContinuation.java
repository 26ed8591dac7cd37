/*
 * Appends one loaded page of stocktakings to the list view model as a coroutine body that never
 * suspends; create copies the lambda with the page and invoke runs the copy. It clears isLoading,
 * publishes the current list plus the page, and sets canLoadMore from whether the page had any
 * entries.
 */
package stocktake.ui;

import androidx.lifecycle.MutableLiveData;

import com.norvirix.twics.inventorymanager.model.Stocktakings;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListViewModel;

import java.util.Collection;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StocktakingsLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StocktakeListViewModel model;
    public Object stocktakings;

    public StocktakingsLoadContinuation(StocktakeListViewModel model, Continuation continuation) {
        super(2, continuation);
        this.model = model;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        StocktakingsLoadContinuation copy = new StocktakingsLoadContinuation(this.model, continuation);
        copy.stocktakings = value;
        return copy;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((StocktakingsLoadContinuation) this.create((Stocktakings) p1,
            (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Stocktakings stocktakings = (Stocktakings) this.stocktakings;
        StocktakeListViewModel model = this.model;

        model.isLoading.setValue(Boolean.FALSE);

        // Append the loaded page to the current list.
        MutableLiveData listSource = model.stocktakes;
        List currentList = (List) listSource.getValue();
        if (currentList != null) {
            // plus returns a new list, so observers get a fresh instance. For example, 20 held
            // items and a 10-item page give 30 items with canLoadMore true; an empty page keeps
            // the same 20 items and sets canLoadMore to false.
            currentList = CollectionsKt.plus((Collection) currentList,
                (Iterable) stocktakings.getStocktakings());
        } else {
            // With no list set yet, the page is dropped and null is set again.
            currentList = null;
        }
        listSource.setValue(currentList);

        boolean hasData = !((Collection) stocktakings.getStocktakings()).isEmpty();
        model.canLoadMore.setValue(Boolean.valueOf(hasData));

        return Unit.INSTANCE;
    }
}
