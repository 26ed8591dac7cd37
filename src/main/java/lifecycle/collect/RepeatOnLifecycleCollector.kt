package lifecycle.collect

import Ac.g_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Z_2
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import v0.b0_2

/**
 * Collects [flow] into this scope whenever [lifecycle] is at least at [minState],
 * in [context] unless that is the empty context.
 *
 * Does nothing once [lifecycle] is destroyed.
 *
 * @param minState must not be [INITIALIZED][Lifecycle.State.INITIALIZED].
 */
internal suspend fun b0_2.repeatOnLifecycleCollector(
    lifecycle: g_2,
    minState: Lifecycle.State,
    context: CoroutineContext,
    flow: Flow<*>
) {
    // Runs on every activation. It collects in the caller's context unless a non-empty context was
    // given.
    val block: suspend CoroutineScope.() -> Unit = {
        if (context == EmptyCoroutineContext) {
            flow.collect(a_2(this@repeatOnLifecycleCollector, 0))
        } else {
            withContext(context) {
                flow.collect(a_2(this@repeatOnLifecycleCollector, 1))
            }
        }
    }
    // Checked before the destroyed test, so an invalid minState fails even on a destroyed
    // lifecycle.
    require(minState != Lifecycle.State.INITIALIZED) {
        "repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state."
    }
    if (lifecycle.c1() == Lifecycle.State.DESTROYED) {
        return
    }
    // coroutineScope returns only after all work started inside it has finished.
    coroutineScope(Z_2(lifecycle, minState, block, null))
}
