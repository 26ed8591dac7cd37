/*
 * A Kotlin suspend lambda that takes a Boolean and stores it as the view model's isBusy value.
 * Each invoke builds a fresh instance that holds the Boolean in flag and runs its body straight
 * away. The body has no suspension point, so it finishes inside invoke.
 */
package app.inventory.bravifen;

import com.norvirix.twics.inventorymanager.ui.bravifen.BraviFenListViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FilterStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean flag;
    public final BraviFenListViewModel model;

    public FilterStateCollector(BraviFenListViewModel braviFenListViewModel, Continuation continuation) {
        super(2, continuation);
        this.model = braviFenListViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FilterStateCollector collector = new FilterStateCollector(this.model, continuation);
        // create copies the argument into the new instance, so each run reads its own flag and not
        // the flag of the instance invoke was called on.
        collector.flag = ((Boolean) obj).booleanValue();
        return collector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        // The result of invokeSuspend is dropped and Unit is returned, which holds because the
        // body never suspends.
        FilterStateCollector filterStateCollector = (FilterStateCollector) create(Boolean.valueOf(booleanValue), (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        filterStateCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed value carries a failure, it is rethrown here before isBusy is changed.
        ResultKt.throwOnFailure(obj);
        boolean z = this.flag;
        this.model.isBusy.setValue(Boolean.valueOf(z));
        return Unit.INSTANCE;
    }
}
