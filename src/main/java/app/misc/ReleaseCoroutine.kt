/*
 * Starts collecting flow into a B7.v_2 collector built from view, as a state machine stepped by
 * label. invoke builds a fresh instance and always reports COROUTINE_SUSPENDED, whatever the first
 * step returned. If collection ever returns, in state 0 or after resuming in state 1, the body
 * throws KotlinNothingValueException.
 */
package app.misc

import app.misc.v0_2

import kotlin.KotlinNothingValueException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Collects the flow for the view; the collection never completes normally.
class ReleaseCoroutine(
    @JvmField val flow: pd.a0_2,
    @JvmField val view: v0_2,
    completion: Continuation<*>?,
) : Mb.i(2, completion), Function2<md.z, Continuation<*>, Any?> {

    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ReleaseCoroutine(flow, view, completion)

    override fun invoke(p1: md.z, p2: Continuation<*>): Any? {
        (create(p1, p2) as ReleaseCoroutine).invokeSuspend(Unit)
        return COROUTINE_SUSPENDED
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                S7.c_2.h0(result)
                val collector = B7.v_2(view, 5)
                // label is set before b runs, so a resume after suspension enters state 1.
                label = 1
                if (flow.b(collector, this) === suspended) return suspended
            }
            1 -> {
                S7.c_2.h0(result)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        throw KotlinNothingValueException()
    }
}
