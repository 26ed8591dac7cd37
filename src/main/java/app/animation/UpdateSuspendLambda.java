/*
 * Carries the body of AnimatableState.snapTo, which runs under the owner's mutator mutex. It stops
 * any motion through resetState, clamps the new value to the owner's bounds, and writes the result
 * to both the animation state's current value and valueState.
 */
package app.animation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class UpdateSuspendLambda extends SuspendLambda implements Function1 {
    public final AnimatableState owner;
    public final Object newValue;

    public UpdateSuspendLambda(AnimatableState owner, Object obj, Continuation continuation) {
        super(1, continuation);
        this.owner = owner;
        this.newValue = obj;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new UpdateSuspendLambda(this.owner, this.newValue, continuation);
    }

    @Override
    public final Object invoke(Object p1) {
        // Invokes a fresh copy bound to the given continuation and runs it directly; the body
        // never suspends, so Unit is returned.
        UpdateSuspendLambda lambda = (UpdateSuspendLambda) create((Continuation) p1);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in result before any state is touched.
        ResultKt.throwOnFailure(result);
        AnimatableState owner = this.owner;
        AnimatableState.resetState(owner);
        Object coerced = AnimatableState.coerceWithinBounds(owner, this.newValue);
        owner.animationState.currentValue.setValue(coerced);
        owner.valueState.setValue(coerced);
        return Unit.INSTANCE;
    }
}
