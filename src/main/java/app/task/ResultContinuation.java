/*
 * Resumes a suspended TextCache.load call. invokeSuspend stores the resumed result, sets the top
 * bit of label while keeping its low bits, and re-enters load with a null first argument and this
 * object as the continuation.
 */
package app.task;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TextCache owner;

    public ResultContinuation(TextCache owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
