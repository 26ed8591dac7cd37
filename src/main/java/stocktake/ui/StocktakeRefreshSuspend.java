/*
 * Coroutine body that consumes a pending refresh request on a StocktakeListViewModel. When
 * refreshRequested holds true, it resets the flag to false and launches a StocktakeCreateAttempt
 * job in the view model's scope. It has no suspension points, so invokeSuspend finishes in a
 * single call.
 */
package stocktake.ui;

import androidx.lifecycle.ViewModelKt;

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListViewModel;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

public final class StocktakeRefreshSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Carried into every copy made by create.
     */
    public final StocktakeListViewModel model;

    public StocktakeRefreshSuspend(StocktakeListViewModel model, Continuation continuation) {
        super(2, continuation);
        this.model = model;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StocktakeRefreshSuspend(model, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance is created per invocation, so each run has its own continuation.
        return ((StocktakeRefreshSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        kotlin.ResultKt.throwOnFailure(result);
        StocktakeListViewModel model = this.model;
        // Comparing with Boolean.TRUE through areEqual treats a null value as no request.
        if (Intrinsics.areEqual(model.refreshRequested.getValue(), Boolean.TRUE)) {
            // The flag is cleared before launching, so a second run before the job starts finds
            // false and does not launch again.
            model.refreshRequested.setValue(Boolean.FALSE);
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StocktakeCreateAttempt(model, null));
        }
        return Unit.INSTANCE;
    }
}
