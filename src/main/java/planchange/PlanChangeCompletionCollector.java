/*
 * Runs once a plan change operation reports its Boolean result. It clears the view model's busy
 * flag, and when built with applyMode 1 it also moves the screen to the plan application complete
 * state. invoke builds a fresh instance through create and runs its body at once, and that body
 * finishes without suspending.
 */
package planchange;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import com.norvirix.twics.inventorymanager.ui.plan.change.PlanChangeViewModel;

public final class PlanChangeCompletionCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlanChangeViewModel viewModel;
    /**
     * Only 1 leads to the completion screen; any other value just clears busy.
     */
    public final int applyMode;

    public PlanChangeCompletionCollector(PlanChangeViewModel planChangeViewModel, int applyMode, Continuation continuation) {
        super(2, continuation);
        this.viewModel = planChangeViewModel;
        this.applyMode = applyMode;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlanChangeCompletionCollector(this.viewModel, this.applyMode, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Boolean) obj).booleanValue();
        PlanChangeCompletionCollector planChangeCompletionCollector = (PlanChangeCompletionCollector) create((Boolean) obj, (Continuation) obj2);
        Unit unit2 = Unit.INSTANCE;
        planChangeCompletionCollector.invokeSuspend(unit2);
        return unit2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the incoming result holds a failure, before any state changes.
        ResultKt.throwOnFailure(obj);
        PlanChangeViewModel planChangeViewModel = this.viewModel;
        planChangeViewModel.busy.setValue(Boolean.FALSE);
        if (this.applyMode == 1) {
            planChangeViewModel.setScreen(PlanChangeEvent.PlanApplicationComplete);
        }
        return Unit.INSTANCE;
    }
}
