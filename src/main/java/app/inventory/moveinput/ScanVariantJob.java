/*
 * Loads one scanned variant as a resumable coroutine: invoke copies this block with its completion
 * through create and starts it, and invokeSuspend awaits LoadVariantTask.run once, then finishes
 * with Unit.
 */
package app.inventory.moveinput;

import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.input.MoveVariantInputViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The launch block of {@link MoveVariantInputResultCallback} after a variant scan: loads the
 * scanned variant (EXTRA_SCAN_VARIANT) into the screen through {@link LoadVariantTask}.
 */
public final class ScanVariantJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MoveVariantInputViewModel viewModel;
    public final long variantId;
    /**
     * 0 on first entry, 1 when resumed after the task suspended.
     */
    public int label;

    public ScanVariantJob(MoveVariantInputViewModel viewModel, long variantId, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.variantId = variantId;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ScanVariantJob(viewModel, variantId, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope argument is only handed to create, which ignores it.
        return ((ScanVariantJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                Object outcome = new LoadVariantTask(viewModel, variantId).run(this);
                // When the task suspends, its marker goes back to the caller unchanged; the task's
                // completion then resumes this object, with the result, in case 1.
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                break;
            case 1:
                // A failure reported by the resumed task is rethrown here rather than dropped, so
                // the block ends with that exception.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
