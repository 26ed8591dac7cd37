/*
 * Runs as a coroutine body that takes a Boolean and pushes it into the details view model.
 * `create` builds a fresh instance bound to the same model and copies the argument into
 * `deliveryDateFlag`. `invoke` builds that instance and runs `invokeSuspend` once, which clears
 * `model.busy` and sets `model.isSaving` to the flag. The body has no suspension point, so it
 * finishes in a single step and returns `Unit`.
 */
package app.packingslip;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsViewModel;

public final class DeliveryDateFlagContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean deliveryDateFlag;
    public final CysaVelDetailsViewModel model;

    public DeliveryDateFlagContinuation(CysaVelDetailsViewModel cysaVelDetailsViewModel, Continuation continuation) {
        super(2, continuation);
        this.model = cysaVelDetailsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        DeliveryDateFlagContinuation continuation2 = new DeliveryDateFlagContinuation(this.model, continuation);
        // The Boolean argument is unboxed here, so a non-Boolean argument fails with
        // `ClassCastException` before the body runs.
        continuation2.deliveryDateFlag = ((Boolean) obj).booleanValue();
        return continuation2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Boolean flag = (Boolean) obj;
        flag.booleanValue();
        DeliveryDateFlagContinuation continuation = (DeliveryDateFlagContinuation) create(flag, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the stored exception if the coroutine is resumed with a failure result, so
        // neither live value changes in that case.
        ResultKt.throwOnFailure(obj);
        boolean z = this.deliveryDateFlag;
        // `busy` is cleared before `isSaving` gets the flag; with a flag of true the model ends up
        // not busy but saving.
        this.model.busy.setValue(Boolean.FALSE);
        this.model.isSaving.setValue(Boolean.valueOf(z));
        return Unit.INSTANCE;
    }
}
