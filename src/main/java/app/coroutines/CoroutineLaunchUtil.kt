package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * kotlinx.coroutines' launch with its default context and start, in the form R8 left the call
 * (launch$default: scope, context, start, block, mask of defaulted arguments).
 */
object CoroutineLaunchUtil {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: suspend CoroutineScope.() -> Unit, defaults: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, CoroutineStart.DEFAULT, block)

    /** Runs block on the main thread, outside any screen's scope (the barcode graphics send their codes so). */
    @JvmStatic
    fun launch(block: suspend CoroutineScope.() -> Unit): Job =
        CoroutineScope(kotlinx.coroutines.Dispatchers.Main).launch(block = block)

    /**
     * kotlinx.coroutines' handleCoroutineException: the context's CoroutineExceptionHandler gets the
     * exception, else the thread's uncaught-exception handler (R8's name for the call in
     * app/handlers/MultiActionLambda's undelivered-element branch).
     */
    @JvmStatic
    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    fun handleException(context: CoroutineContext, exception: Throwable) =
        kotlinx.coroutines.handleCoroutineException(context, exception)
}
