/*
 * Adds a coroutine context and a cached intercepted continuation to the a_2 base. The context is
 * taken from the completion or given explicitly, and getContext rejects null. intercepted() fills
 * the cache on its first call and releaseIntercepted() empties it, so release only does real work
 * after intercepted() has stored a wrapper.
 */
package Mb;

import Ub.Intrinsics;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import coroutine.Continuation;
import coroutine.CoroutineContext;
import coroutine.ContinuationInterceptor;

import md.v_2;

public abstract class c_2 extends a_2 {
    private final CoroutineContext _context;
    /**
     * Null until intercepted() runs; then either this object itself or an rd.g_2 wrapper, and
     * b_2.W once released.
     */
    private transient Continuation<Object> intercepted;

    public c_2(Continuation continuation) {
        // A null completion gives a null context here, which getContext later rejects with an
        // exception.
        this(continuation, continuation != null ? continuation.getContext() : null);
    }

    public c_2(Continuation continuation, CoroutineContext coroutineContext) {
        super(continuation);
        this._context = coroutineContext;
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext coroutineContext = this._context;
        Intrinsics.checkNotNull(coroutineContext);
        return coroutineContext;
    }

    public final Continuation<Object> intercepted() {
        Continuation<Object> continuation = this.intercepted;
        // First call only: with an interceptor in the context the result is an rd.g_2 around this
        // object, without one the continuation is its own intercepted form; later calls return the
        // cached value.
        if (continuation == null) {
            ContinuationInterceptor continuationInterceptor = (ContinuationInterceptor) getContext().get(ContinuationInterceptor.Key);
            if (continuationInterceptor != null) {
                continuation = new rd.g_2((v_2) continuationInterceptor, this);
            } else {
                continuation = this;
            }
            this.intercepted = continuation;
        }
        return continuation;
    }

    @Override
    public void releaseIntercepted() {
        Continuation<Object> continuation = this.intercepted;
        // Skipped when intercepted() never ran or cached this object itself; otherwise the cached
        // value is the rd.g_2 built above, so the cast holds and an interceptor must still be in
        // the context.
        if (continuation != null && continuation != this) {
            CoroutineContext.Element element = getContext().get(ContinuationInterceptor.Key);
            Intrinsics.checkNotNull(element);
            ContinuationInterceptor continuationInterceptor = (ContinuationInterceptor) element;
            rd.g_2 dispatchedContinuation = (rd.g_2) continuation;
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
            // Busy-waits while the wrapper's d0 slot holds rd.a_2.d, then calls m() on the slot's
            // value if it is an md.g_2.
            do {
                atomicReferenceFieldUpdater = rd.g_2.d0;
            } while (atomicReferenceFieldUpdater.get(dispatchedContinuation) == rd.a_2.d);
            Object obj = atomicReferenceFieldUpdater.get(dispatchedContinuation);
            md.g_2 cancellableContinuation;
            if (obj instanceof md.g_2) {
                cancellableContinuation = (md.g_2) obj;
            } else {
                cancellableContinuation = null;
            }
            if (cancellableContinuation != null) {
                cancellableContinuation.m();
            }
        }
        // The cache is overwritten in every case, including when nothing was released.
        this.intercepted = b_2.W;
    }
}
