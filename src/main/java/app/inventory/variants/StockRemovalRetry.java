/*
 * A coroutine block that reacts to a Boolean by asking InventoryVariantListViewModel.loadVariants
 * to reload one stock's variants. Each invoke call copies the stock and model into a new instance
 * via create and executes it immediately. The body contains no suspension point, so the result is
 * always Unit.
 */
package app.inventory.variants;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.list.InventoryVariantListViewModel;

public final class StockRemovalRetry extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InventoryVariantListViewModel model;
    public final Stock stock;

    public StockRemovalRetry(Continuation completion, Stock stock, InventoryVariantListViewModel model) {
        super(2, completion);
        this.stock = stock;
        this.model = model;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StockRemovalRetry(completion, stock, model);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ((Boolean) value).booleanValue();
        // Only the type of value matters: anything but a Boolean throws ClassCastException, and
        // either Boolean value triggers the same reload.
        StockRemovalRetry retry = (StockRemovalRetry) create((Boolean) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        retry.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any failure carried in value is rethrown here, ahead of the reload; the Unit passed by
        // invoke is never a failure.
        ResultKt.throwOnFailure(value);
        model.loadVariants(stock);
        return Unit.INSTANCE;
    }
}
