/*
 * Publishes a list of items together with a name to the view model's errorState LiveData as one
 * Pair. create stores the incoming list in items and invokeSuspend reads it back, so items is set
 * only on instances made through create or invoke.
 */
package app.stocktake.work;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkViewModel;

import java.util.List;

public final class PublishItemsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the list passed to create. It stays null on an instance built only with the
     * constructor.
     */
    public Object items;
    public final StocktakeWorkViewModel model;
    public final String name;

    public PublishItemsCoroutine(StocktakeWorkViewModel stocktakeWorkViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.model = stocktakeWorkViewModel;
        this.name = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PublishItemsCoroutine coroutine = new PublishItemsCoroutine(this.model, this.name, continuation);
        coroutine.items = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PublishItemsCoroutine create = (PublishItemsCoroutine) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List list = (List) this.items;
        StocktakeWorkViewModel stocktakeWorkViewModel = this.model;
        // The Pair's first value is the name given at construction and its second is the list
        // received, passed on unchanged.
        stocktakeWorkViewModel.errorState.setValue(new Pair(this.name, list));
        return Unit.INSTANCE;
    }
}
