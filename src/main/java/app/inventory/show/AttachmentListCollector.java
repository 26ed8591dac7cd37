package app.inventory.show;

import core.Unit;
import coroutineimpl.ContinuationImpl;
import coroutine.Continuation;
import functions.Function2;
import camera.detect.ChoreographerLoop;

import java.util.List;

/**
 * Receives each emitted attachment list and posts it to the view model's items LiveData.
 */
public final class AttachmentListCollector extends ContinuationImpl implements Function2 {

    public Object value;
    public final ShowFragmentViewModel viewModel;

    public AttachmentListCollector(ShowFragmentViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object item, Continuation completion) {
        // A new instance per emission keeps each list in its own continuation.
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
        ChoreographerLoop.throwOnFailure(result);
        List list = (List) value;
        viewModel.itemsLiveData.k(list);
        return Unit.INSTANCE;
    }
}
