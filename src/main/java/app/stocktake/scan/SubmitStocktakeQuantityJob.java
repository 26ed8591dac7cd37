/*
 * A resumable suspend block: invoke builds a fresh copy through create and runs its invokeSuspend,
 * whose label field records the step, so that after a suspension the coroutine machinery resumes
 * it at case 1 with the outcome of submitStocktakeQuantity.
 */
package app.stocktake.scan;

import com.norvirix.twics.inventorymanager.ui.stocktake.scan.StocktakeScanViewModel;

import java.math.BigDecimal;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine androidx/lifecycle/h_2 (kind 24, the stocktake scan's quantity dialog) launches in the view
 * model's scope: submits the entered quantity for the selected variant (StocktakeScanViewModel.submitStocktakeQuantity).
 */
public final class SubmitStocktakeQuantityJob extends SuspendLambda implements Function2<Object, Object, Object> {
    private final StocktakeScanViewModel viewModel;
    private final BigDecimal quantity;
    private int label;

    public SubmitStocktakeQuantityJob(StocktakeScanViewModel viewModel, BigDecimal quantity, Continuation continuation) {
        // The 2 is the arity of invoke's scope and continuation arguments.
        super(2, continuation);
        this.viewModel = viewModel;
        this.quantity = quantity;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // The scope argument is ignored; each run gets its own copy, so label starts at 0.
        return new SubmitStocktakeQuantityJob(viewModel, quantity, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((SubmitStocktakeQuantityJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Label is set before the call so that a resume after suspension takes case 1.
                label = 1;
                Object outcome = SubmitStocktakeQuantityJobKt.submitStocktakeQuantity(viewModel, quantity, this);
                // When the call suspends, the marker is passed up and the result comes back
                // through a later invokeSuspend.
                if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return outcome;
                }
                break;
            case 1:
                // A failure of the call is rethrown here.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
