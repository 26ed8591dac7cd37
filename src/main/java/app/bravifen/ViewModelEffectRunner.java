/*
 * Runs one fixed side effect for one of three targets, chosen by kind. Kinds 0 and 2 take a
 * FlowCollector and a Throwable. Kind 1 takes a PressGestureScope and an offset. invoke builds a
 * fresh runner with the same target and kind, then runs invokeSuspend straight away. It never
 * suspends.
 */
package app.bravifen;

import androidx.compose.foundation.gestures.PressGestureScope;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusOwnerImpl;
import androidx.compose.ui.geometry.Offset;

import com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmViewModel;
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

public final class ViewModelEffectRunner extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final int kind;
    /**
     * A BraviFenConfirmViewModel for kind 0, a FocusManager for kind 1, and a
     * ReceivingDetailsViewModel otherwise; cast in each branch.
     */
    public final Object target;

    public ViewModelEffectRunner(Object obj, Continuation continuation, int i) {
        super(3, continuation);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0: {
                FlowCollector collector = (FlowCollector) p1;
                // The Throwable is not read, so the effect is the same whether or not a cause is
                // passed.
                Throwable throwable = (Throwable) p2;
                Continuation continuation = (Continuation) p3;
                ViewModelEffectRunner runner = new ViewModelEffectRunner((BraviFenConfirmViewModel) this.target, continuation, 0);
                Unit unit = Unit.INSTANCE;
                runner.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                PressGestureScope scope = (PressGestureScope) p1;
                // Only the continuation is used; the press scope and offset are ignored.
                Continuation continuation = (Continuation) p3;
                ViewModelEffectRunner runner = new ViewModelEffectRunner((FocusManager) this.target, continuation, 1);
                Unit unit = Unit.INSTANCE;
                runner.invokeSuspend(unit);
                return unit;
            }
            default: {
                FlowCollector collector = (FlowCollector) p1;
                Throwable throwable = (Throwable) p2;
                Continuation continuation = (Continuation) p3;
                ViewModelEffectRunner runner = new ViewModelEffectRunner((ReceivingDetailsViewModel) this.target, continuation, 2);
                Unit unit = Unit.INSTANCE;
                runner.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                BraviFenConfirmViewModel braviFenConfirmViewModel = (BraviFenConfirmViewModel) this.target;
                // postValue hands the values to the main thread, so this works from any thread.
                // isLoading is cleared first, then pendingResult is set true.
                braviFenConfirmViewModel.isLoading.postValue(Boolean.FALSE);
                braviFenConfirmViewModel.pendingResult.postValue(Boolean.TRUE);
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((FocusManager) this.target).clearFocus(false);
                return unit;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((ReceivingDetailsViewModel) this.target).customerEvents.postValue(Boolean.FALSE);
                return unit;
        }
    }
}
