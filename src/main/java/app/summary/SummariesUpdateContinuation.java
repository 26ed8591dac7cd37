/*
 * Coroutine step that refreshes an InventoryVariantSummariesView from a list of summaries. create
 * copies the view and the list into a fresh instance, and invoke runs that instance's body at once
 * without suspending. The body shows or hides the root layout and records the list size. It then
 * posts the row work to the summary container, so that work runs later from the view's message
 * queue.
 */
package app.summary;

import core.Unit2;

import suspension.CoroutineSingletons;

import continuation.ContinuationImpl;

import functions.Function2;

import runtime.Intrinsics;

import runtime.StatusLambda;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.callbacks.TaskRunner;

import app.task.SummariesBinding;

import camera.detect.ChoreographerLoop;

import com.norvirix.twics.inventorymanager.view.InventoryVariantSummariesView;

import coroutine.Continuation;

import java.util.Collection;
import java.util.List;

import concurrency.CoroutineScope;

public final class SummariesUpdateContinuation extends ContinuationImpl implements Function2 {
    public final List items;
    public final InventoryVariantSummariesView view;

    public SummariesUpdateContinuation(InventoryVariantSummariesView inventoryVariantSummariesView, List list, Continuation continuation) {
        super(2, continuation);
        this.view = inventoryVariantSummariesView;
        this.items = list;
    }

    @Override 
    public final Continuation create(Object obj, Continuation continuation) {
        return new SummariesUpdateContinuation(this.view, this.items, continuation);
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        SummariesUpdateContinuation continuation2 = (SummariesUpdateContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit2 unit2 = Unit2.INSTANCE;
        continuation2.invokeSuspend(unit2);
        return unit2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ChoreographerLoop.throwOnFailure(obj);
        InventoryVariantSummariesView inventoryVariantSummariesView = this.view;
        SummariesBinding summariesBinding = inventoryVariantSummariesView.binding;
        // binding must be set before this runs. A null binding throws
        // UninitializedPropertyAccessException.
        if (summariesBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) summariesBinding.rootLayout;
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "rootLayout");
        List list = this.items;
        // The root is VISIBLE (0) only for a non-null, non-empty list. A null or empty list gives
        // GONE (8), which also removes the root from layout.
        boolean visible = false;
        if (list != null) {
            Collection collection = (Collection) list;
            if (!collection.isEmpty()) {
                visible = true;
            }
        }
        linearLayoutCompat.setVisibility(visible ? 0 : 8);
        // The StatusLambda carries the item count to the posted task: 3 items give 3, and a null
        // list gives 0.
        StatusLambda statusLambda = new StatusLambda();
        List list2 = this.items;
        statusLambda.value = list2 != null ? list2.size() : 0;
        SummariesBinding summariesBinding2 = inventoryVariantSummariesView.binding;
        // The TaskRunner is queued with post rather than run now, so it executes after this call
        // returns. It gets the view, the same list and the count.
        if (summariesBinding2 != null) {
            ((LinearLayoutCompat) summariesBinding2.summaryContainer).post(new TaskRunner(4, inventoryVariantSummariesView, this.items, statusLambda));
            return Unit2.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
