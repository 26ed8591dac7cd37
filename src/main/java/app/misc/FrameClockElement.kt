/*
 * Suspends a caller until the next frame and then runs onFrame through v, in one of two modes
 * fixed by the constructor. Mode 0 wraps onFrame in Y_2 and either appends it to the queue of an
 * X_2 dispatcher bound to the same Choreographer, or posts it to the Choreographer itself. Mode 1
 * first suspends while its latch's X flag is false, then forwards to the wrapped clock. The source
 * and state fields are cast per mode, so they must hold the types the matching constructor stored.
 */
package app.misc

import android.view.Choreographer

import app.misc.X_2
import app.misc.Y_2

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Frame clock with two modes: mode 0 posts frame callbacks to a [Choreographer],
 * mode 1 waits until a latch opens and then delegates to another clock.
 */
class FrameClockElement : v0.O_2 {
    @JvmField
    val mode: Int

    // The Choreographer (mode 0) or the wrapped clock (mode 1).
    @JvmField
    val source: Any?

    // The dispatcher (mode 0) or the latch (mode 1).
    @JvmField
    val state: Any?

    constructor(choreographer: Choreographer, dispatcher: X_2?) {
        this.mode = 0
        this.source = choreographer
        this.state = dispatcher
    }

    constructor(delegate: v0.O_2) {
        this.mode = 1
        this.source = delegate
        this.state = F3.b_2(0.toByte(), 10)
    }

    /**
     * fold visits only this element, as for a context made of one element; the other context
     * operations keep the interface defaults.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = operation(initial, this)

    override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = super.get(key)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = super.minusKey(key)

    override fun plus(context: CoroutineContext): CoroutineContext = super.plus(context)

    override suspend fun <R> v(onFrame: (Long) -> R): R = when (mode) {
        // The dispatcher passed to the constructor wins; otherwise an X_2 used as the caller's
        // interceptor is taken, and with neither the callback is posted straight to the
        // Choreographer.
        0 -> suspendCoroutineUninterceptedOrReturn<R> { uCont ->
            val dispatcher = (state as X_2?) ?: (uCont.context[ContinuationInterceptor] as? X_2)
            val continuation = md.g_2(1, O.e_2.K(uCont))
            continuation.r()
            val callback = Y_2(continuation, this, onFrame)
            if (dispatcher != null && dispatcher.Y == source as Choreographer) {
                // Queue on the dispatcher so the callback runs with its other frame work.
                synchronized(dispatcher.a0) {
                    dispatcher.c0.add(callback)
                    // While f0 is set, further callbacks are only appended to c0, so g0 is posted
                    // once per batch.
                    if (!dispatcher.f0) {
                        dispatcher.f0 = true
                        dispatcher.Y.postFrameCallback(dispatcher.g0)
                    }
                }
                continuation.t(Wc.j(22, dispatcher, callback))
            } else {
                (source as Choreographer).postFrameCallback(callback)
                continuation.t(Wc.j(23, this, callback))
            }
            continuation.q()
        }
        else -> {
            val latch = state as F3.b_2
            // X is read under the lock Y, the same lock that guards the waiter list Z.
            val open = synchronized(latch.Y) { latch.X }
            if (!open) {
                suspendCoroutineUninterceptedOrReturn<Unit> { uCont ->
                    val continuation = md.g_2(1, O.e_2.K(uCont))
                    continuation.r()
                    synchronized(latch.Y) {
                        (latch.Z as MutableList<Any?>).add(continuation)
                    }
                    continuation.t(j9.l_2(21, latch, continuation))
                    continuation.q()
                }
            }
            (source as v0.O_2).v(onFrame)
        }
    }
}
