/*
 * Suspend lambda that takes a list and publishes it to the shared view model's itemsLiveData.
 * create builds a fresh copy for each call and stores the incoming item in value. invoke runs
 * create and then invokeSuspend, so each call writes its own list and finishes without suspending.
 */
package app.inventory.show;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import java.util.List;

public final class AttachmentListCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object value;
    public final ShowFragmentViewModel viewModel;

    public AttachmentListCollector(ShowFragmentViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object item, Continuation completion) {
        AttachmentListCollector collector = new AttachmentListCollector(viewModel, completion);
        collector.value = item;
        return collector;
    }

    @Override
    public final Object invoke(Object item, Object completion) {
        return ((AttachmentListCollector) create((List) item, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here before value is read; setValue is the LiveData setter,
        // which must run on the main thread.
        ResultKt.throwOnFailure(result);
        List list = (List) value;
        viewModel.itemsLiveData.setValue(list);
        return Unit.INSTANCE;
    }
}
