/*
 * Three-argument suspend lambda whose index picks one of a few fixed bodies. invoke ignores its
 * first two arguments, builds a new handler for the given continuation, and runs invokeSuspend at
 * once with Unit, so the call finishes without suspending and returns Unit. In invokeSuspend,
 * indices 0 and 1 call TaggedHandler.flushQuietly, while 2, 3 and any other index do nothing
 * beyond rethrowing a failed result.
 */
package app.inventory.show;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import app.dispatch5.TaggedHandler;
import kotlin.ResultKt;

public final class ShowSuspendErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    /**
     * Selects the branch in both invoke and invokeSuspend; values other than 0 to 3 behave like 4.
     */
    public final int index;

    public ShowSuspendErrorHandler(int arity, Continuation completion, int index) {
        super(arity, completion);
        this.index = index;
    }

    @Override
    public final Object invoke(Object first, Object second, Object continuation) {
        switch (index) {
            case 0: {
                ShowSuspendErrorHandler handler = new ShowSuspendErrorHandler(3, (Continuation) continuation, 0);
                Unit unit = Unit.INSTANCE;
                handler.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ShowSuspendErrorHandler handler = new ShowSuspendErrorHandler(3, (Continuation) continuation, 1);
                Unit unit = Unit.INSTANCE;
                handler.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                ShowSuspendErrorHandler handler = new ShowSuspendErrorHandler(3, (Continuation) continuation, 2);
                Unit unit = Unit.INSTANCE;
                handler.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                ShowSuspendErrorHandler handler = new ShowSuspendErrorHandler(3, (Continuation) continuation, 3);
                Unit unit = Unit.INSTANCE;
                handler.invokeSuspend(unit);
                return unit;
            }
            default: {
                // Any index outside 0 to 3 becomes 4 for the new handler, which lands in the same
                // default branch of invokeSuspend.
                ShowSuspendErrorHandler handler = new ShowSuspendErrorHandler(3, (Continuation) continuation, 4);
                Unit unit = Unit.INSTANCE;
                handler.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        switch (index) {
            case 0: {
                // Rethrows if result carries a failure, so the flush runs only after a successful
                // resume.
                ResultKt.throwOnFailure(result);
                TaggedHandler.flushQuietly();
                return unit;
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                TaggedHandler.flushQuietly();
                return unit;
            }
            case 2: {
                ResultKt.throwOnFailure(result);
                return unit;
            }
            case 3: {
                ResultKt.throwOnFailure(result);
                return unit;
            }
            default: {
                ResultKt.throwOnFailure(result);
                return unit;
            }
        }
    }
}
