/*
 * Takes a boolean result, marks the view model as no longer busy, and then publishes the result to
 * pendingCode. Because busy is cleared first, anything reacting to pendingCode already sees busy
 * as false. invoke unboxes the Boolean argument, create stores it, and the body runs once without
 * suspending.
 */
package app.stocktake.scan;

import com.norvirix.twics.inventorymanager.ui.stocktake.scan.StocktakeScanViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StocktakeToggleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * A primitive copy of the argument; create unboxes it, so a null argument throws
     * NullPointerException there.
     */
    public boolean enabled$1;
    public final StocktakeScanViewModel this$0;

    public StocktakeToggleCoroutine(StocktakeScanViewModel stocktakeScanViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = stocktakeScanViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        StocktakeToggleCoroutine stocktakeToggleCoroutine = new StocktakeToggleCoroutine(this.this$0, continuation);
        stocktakeToggleCoroutine.enabled$1 = ((Boolean) obj).booleanValue();
        return stocktakeToggleCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        StocktakeToggleCoroutine stocktakeToggleCoroutine = (StocktakeToggleCoroutine) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2);
        Unit unit2 = Unit.INSTANCE;
        stocktakeToggleCoroutine.invokeSuspend(unit2);
        return unit2;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        boolean z = this.enabled$1;
        StocktakeScanViewModel stocktakeScanViewModel = this.this$0;
        stocktakeScanViewModel.busy.setValue(Boolean.FALSE);
        // The scan activity's handler resets pendingCode to null after reading it and, on true,
        // starts StocktakeCollectVariantCoroutine.
        stocktakeScanViewModel.pendingCode.setValue(Boolean.valueOf(z));
        return Unit.INSTANCE;
    }
}
