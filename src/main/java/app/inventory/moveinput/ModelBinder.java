/*
 * Runs one update of a variant item's text as a resumable coroutine: invoke builds a fresh copy
 * through create and starts it, and invokeSuspend moves through label states 0 and 1 around the
 * single call to UpdateVariantItemTask.run.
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
 * The launch block of {@link VariantItemTextWatcher}: writes the typed text into the variant item
 * at the position (null = the selected item) through {@link UpdateVariantItemTask}.
 */
public final class ModelBinder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MoveVariantInputViewModel viewModel;
    public final Integer position;
    public final String text;
    /**
     * Resume state: 0 before the task starts, 1 once it has been started; any other value makes
     * invokeSuspend throw.
     */
    public int label;

    public ModelBinder(MoveVariantInputViewModel viewModel, Integer position, String text, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.position = position;
        this.text = text;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The incoming value is ignored; the copy keeps the same view model, position and text and
        // takes only the new completion.
        return new ModelBinder(viewModel, position, text, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ModelBinder) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The label moves to 1 before run, so that if the task suspends and later resumes
                // this object, the switch lands in case 1 instead of starting the task again.
                label = 1;
                Object outcome = new UpdateVariantItemTask(viewModel, position, text).run(this);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
