/*
 * Delivers a finished save's outcome to the view model. create stores the argument given through
 * invoke on a new instance, and invokeSuspend publishes it to saveResult and then clears busy,
 * finishing without suspending.
 */
package app.inventory.moveinput;

import kotlin.ResultKt;

import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.input.MoveVariantInputViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * 受け取った値を [MoveVariantInputViewModel.saveResult] に流し込み、
 * busy を false に戻す。
 */
public final class ClearVariantStateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MoveVariantInputViewModel viewModel;

    /**
     * The argument from invoke, not cast until invokeSuspend; a null passes the cast and reaches
     * saveResult as null.
     */
    public Object value;

    public ClearVariantStateJob(MoveVariantInputViewModel pViewModel, Continuation pContinuation){super(2,pContinuation);viewModel=pViewModel;}

    @Override
    public final Continuation create(Object pValue, Continuation pContinuation) {
        ClearVariantStateJob clearStateHandle = new ClearVariantStateJob(viewModel, pContinuation);
        clearStateHandle.value = pValue;
        return clearStateHandle;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ClearVariantStateJob) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object pSuspendingJobResultUiModel) {
        CoroutineSingletons coroutinesuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(pSuspendingJobResultUiModel);
        // saveResult is set before busy goes false, so observers see the result while busy is
        // still true. A non-Boolean value throws here, and busy is then never reset.
        viewModel.saveResult.setValue((Boolean) value);
        viewModel.busy.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
