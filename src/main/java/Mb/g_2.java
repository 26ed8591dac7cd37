/*
 * Base for continuations restricted to EmptyCoroutineContext: the constructor throws
 * IllegalArgumentException when a non-null completion has any other context, and getContext always
 * returns the empty context.
 */
package Mb;

import coroutine.Continuation;
import coroutine.CoroutineContext;
import coroutine.EmptyCoroutineContext;

public abstract class g_2 extends a_2 {
    public g_2(Continuation continuation) {
        super(continuation);
        if (continuation != null && continuation.getContext() != EmptyCoroutineContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
