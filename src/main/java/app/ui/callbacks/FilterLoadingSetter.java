/*
 * Two-argument suspend lambda that passes TRUE to the view model's loadingDone.k whatever Boolean
 * it receives. invoke casts and unboxes its first argument, so a null or non-Boolean value throws
 * before anything runs. It then uses create to build a fresh instance on the same view model and
 * the given continuation, and runs that instance's invokeSuspend synchronously. invokeSuspend
 * rethrows a failed result before the call, and invoke returns Unit whether the value was true or
 * false.
 */
package app.ui.callbacks;

import com.norvirix.twics.inventorymanager.ui.inventories.variant.filter.InventoryVariantFilterViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FilterLoadingSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InventoryVariantFilterViewModel viewModel;

    public FilterLoadingSetter(InventoryVariantFilterViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FilterLoadingSetter(viewModel, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Boolean value = (Boolean) p1;
        value.booleanValue();
        FilterLoadingSetter setter = (FilterLoadingSetter) create(value, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        setter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        viewModel.loadingDone.k(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
