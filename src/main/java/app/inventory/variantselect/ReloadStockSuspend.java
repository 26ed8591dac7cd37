/*
 * Runs the variant reload for a captured stock each time it gets a Boolean, and ignores that
 * value. create copies the view model and stock into a new instance for each run, and invoke makes
 * one and runs its body at once, returning Unit.
 */
package app.inventory.variantselect;

import core.Unit;
import coroutineimpl.ContinuationImpl;
import coroutine.Continuation;
import coroutinestate.CoroutineSingletons;
import functions.Function2;
import camera.detect.ChoreographerLoop;

import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.fromselect.FromVariantSelectViewModel;

public final class ReloadStockSuspend extends ContinuationImpl implements Function2 {
    /**
     * The reload goes through this view model's loadVariants and nothing else.
     */
    public final FromVariantSelectViewModel model;
    public final Stock stock;

    public ReloadStockSuspend(Continuation continuation, Stock stock, FromVariantSelectViewModel fromVariantSelectViewModel) {
        super(2, continuation);
        this.model = fromVariantSelectViewModel;
        this.stock = stock;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FromVariantSelectViewModel fromVariantSelectViewModel = this.model;
        return new ReloadStockSuspend(continuation, this.stock, fromVariantSelectViewModel);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        ((Boolean) obj).booleanValue();
        // Each run gets a fresh instance built by create from the captured fields.
        ReloadStockSuspend suspendBlock = (ReloadStockSuspend) create(obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        suspendBlock.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumed value goes through ChoreographerLoop.throwOnFailure before loadVariants is
        // called.
        ChoreographerLoop.throwOnFailure(obj);
        this.model.loadVariants(this.stock);
        return Unit.INSTANCE;
    }
}
