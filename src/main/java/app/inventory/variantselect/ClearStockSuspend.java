/*
 * Reloads the variant list for a fixed stock each time it runs with a Boolean, and ignores that
 * value. The view model and stock are captured when the block is built. create copies them into a
 * fresh instance for each run, and invoke builds that instance and runs its body at once,
 * returning Unit.
 */
package app.inventory.variantselect;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.fromselect.FromVariantSelectViewModel;

/**
 * Takes two arguments: the Boolean value and the completion continuation.
 */
public final class ClearStockSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * This view model's loadVariants is the only call made when the block runs.
     */
    public final FromVariantSelectViewModel model;
    public final Stock stock;

    public ClearStockSuspend(Continuation continuation, Stock stock, FromVariantSelectViewModel fromVariantSelectViewModel) {
        super(2, continuation);
        this.model = fromVariantSelectViewModel;
        this.stock = stock;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FromVariantSelectViewModel fromVariantSelectViewModel = this.model;
        return new ClearStockSuspend(continuation, this.stock, fromVariantSelectViewModel);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        ((Boolean) obj).booleanValue();
        // Each run works on a new instance, so this captured instance is never the one that
        // executes.
        ClearStockSuspend suspendBlock = (ClearStockSuspend) create(obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        suspendBlock.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed value carries a failure, it is thrown here and no reload happens.
        ResultKt.throwOnFailure(obj);
        this.model.loadVariants(this.stock);
        return Unit.INSTANCE;
    }
}
