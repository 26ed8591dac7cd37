/*
 * Ends a loading phase in StocktakeWorkViewModel: it turns the isLoading flag off and then sets
 * navigationEvent to true, in that order. Both happen in one coroutine body that never suspends.
 */
package app.stocktake.work;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkViewModel;

public final class ClearLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StocktakeWorkViewModel model;

    public ClearLoadingCoroutine(StocktakeWorkViewModel stocktakeWorkViewModel, Continuation continuation) {
        super(2, continuation);
        this.model = stocktakeWorkViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearLoadingCoroutine(this.model, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The String argument only matches the invoke signature; the body does not read it.
        ClearLoadingCoroutine create = (ClearLoadingCoroutine) create((String) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any LiveData is touched.
        ResultKt.throwOnFailure(obj);
        StocktakeWorkViewModel stocktakeWorkViewModel = this.model;
        stocktakeWorkViewModel.isLoading.setValue(Boolean.FALSE);
        stocktakeWorkViewModel.navigationEvent.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
