/*
 * Declares a callback that carries a coroutine context and is resumed with a Result.
 */
package coroutine

import kotlin.coroutines.CoroutineContext

interface Continuation<in T> {

    val context: CoroutineContext

    fun resumeWith(result: Result<T>)
}
