package app.inventory.variants;

import Gb.Unit;

import Kb.Continuation;

import Lb.CoroutineSingletons;

import Mb.SuspendLambda;

import Tb.Function2;

import camera.detect.ChoreographerLoop;

import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.list.InventoryVariantListViewModel;

/**
 * Reloads the variant list for the captured stock whenever a Boolean event arrives.
 */
public final class StockRemovalHandler extends SuspendLambda implements Function2 {
    public final InventoryVariantListViewModel model;
    public final Stock stock;

    public StockRemovalHandler(Continuation completion, Stock stock, InventoryVariantListViewModel model) {
        super(2, completion);
        this.stock = stock;
        this.model = model;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StockRemovalHandler(completion, stock, model);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ((Boolean) value).booleanValue();
        StockRemovalHandler handler = (StockRemovalHandler) create((Boolean) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ChoreographerLoop.throwOnFailure(value);
        // Runs the reload synchronously inside this call; nothing here waits on it.
        model.loadVariants(stock);
        return Unit.INSTANCE;
    }
}
