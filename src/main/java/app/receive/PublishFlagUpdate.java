package app.receive;

import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsViewModel;

import Gb.q_2;
import Kb.d_2;
import Lb.a_2;
import Mb.i;
import S7.c_2;
import Tb.n_2;

/**
 * Coroutine step that takes a Boolean, clears the busy state and forwards the value as an event.
 */
public final class PublishFlagUpdate extends i implements n_2 {
    public boolean flag;
    public final ReceivingDetailsViewModel viewModel;

    public PublishFlagUpdate(ReceivingDetailsViewModel receivingDetailsViewModel, d_2 continuation) {
        super(2, continuation);
        this.viewModel = receivingDetailsViewModel;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        PublishFlagUpdate publishFlagUpdate = new PublishFlagUpdate(this.viewModel, continuation);
        // Unboxing here means a null argument throws NullPointerException before the step runs.
        publishFlagUpdate.flag = ((Boolean) obj).booleanValue();
        return publishFlagUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Boolean aBoolean = (Boolean) obj;
        aBoolean.booleanValue();
        PublishFlagUpdate purchaseStatusMapping = (PublishFlagUpdate) create(aBoolean, (d_2) obj2);
        q_2 unit2 = q_2.a;
        purchaseStatusMapping.invokeSuspend(unit2);
        return unit2;
    }

    // Ends the busy state and publishes the received flag.
    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        c_2.h0(obj);
        boolean z = this.flag;
        ReceivingDetailsViewModel receivingDetailsViewModel = this.viewModel;
        // busy is set false before the event is sent, so observers of the event already see the
        // idle state.
        receivingDetailsViewModel.busy.k(Boolean.FALSE);
        receivingDetailsViewModel.events.k(Boolean.valueOf(z));
        return q_2.a;
    }
}
