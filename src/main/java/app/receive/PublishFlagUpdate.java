/*
 * A one-shot coroutine body that takes a boolean, clears the view model's busy value and then sets
 * its events value to that boolean. create copies the boolean into a fresh instance bound to the
 * same view model and continuation. invoke runs that instance's invokeSuspend at once with Unit,
 * so the work is finished before invoke returns.
 */
package app.receive;

import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class PublishFlagUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean flag;
    public final ReceivingDetailsViewModel viewModel;

    public PublishFlagUpdate(ReceivingDetailsViewModel receivingDetailsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = receivingDetailsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PublishFlagUpdate publishFlagUpdate = new PublishFlagUpdate(this.viewModel, continuation);
        // Unboxes the argument, so anything other than a non-null Boolean throws here before any
        // view model state is touched.
        publishFlagUpdate.flag = ((Boolean) obj).booleanValue();
        return publishFlagUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Boolean aBoolean = (Boolean) obj;
        aBoolean.booleanValue();
        PublishFlagUpdate purchaseStatusMapping = (PublishFlagUpdate) create(aBoolean, (Continuation) obj2);
        Unit unit2 = Unit.INSTANCE;
        purchaseStatusMapping.invokeSuspend(unit2);
        return unit2;
    }

    // Ends the busy state and publishes the received flag.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        boolean z = this.flag;
        ReceivingDetailsViewModel receivingDetailsViewModel = this.viewModel;
        // busy is cleared before events is set, so anything reacting to events already sees busy
        // as false.
        receivingDetailsViewModel.busy.setValue(Boolean.FALSE);
        receivingDetailsViewModel.events.setValue(Boolean.valueOf(z));
        return Unit.INSTANCE;
    }
}
