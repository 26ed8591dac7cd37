/*
 * Calls pd.O_2.j with the owner's r and a v0.g0_2 value, then clears a view tag, as a state
 * machine stepped by label. The tag is cleared on normal completion and after any throw in either
 * state, but only while e1_2.b(view) still returns this same owner, so a tag that now points
 * elsewhere is kept.
 */
package app.misc

import android.view.View

import app.misc.e1_2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Waits on the owner's state flow and then clears the view's tag if it still points at the owner.
class TagClearingCoroutine(
    @JvmField val owner: v0.l0_2,
    @JvmField val view: View,
    completion: Continuation<*>?,
) : Mb.i(2, completion), Function2<md.z, Continuation<*>, Any?> {

    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        TagClearingCoroutine(owner, view, completion)

    /**
     * invoke returns the first step's result: COROUTINE_SUSPENDED if j suspended, otherwise Unit
     * after the tag check.
     */
    override fun invoke(p1: md.z, p2: Continuation<*>): Any? =
        (create(p1, p2) as TagClearingCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                S7.c_2.h0(result)
                try {
                    label = 1
                    if (pd.O_2.j(owner.r, v0.g0_2(2, null), this) === suspended) return suspended
                } catch (e: Throwable) {
                    // Cleanup runs before the exception, cancellation included, is rethrown to the
                    // caller.
                    if (e1_2.b(view) === owner) {
                        view.setTag(2131296377, null)
                    }
                    throw e
                }
            }
            1 -> {
                try {
                    S7.c_2.h0(result)
                } catch (e: Throwable) {
                    if (e1_2.b(view) === owner) {
                        view.setTag(2131296377, null)
                    }
                    throw e
                }
            }
            else -> throw IllegalStateException(
                "call to 'resume' before 'invoke' with coroutine"
            )
        }
        if (e1_2.b(view) === owner) {
            view.setTag(2131296377, null)
        }
        return Unit
    }
}
