package inventory.logging

import timber.log.Timber

/**
 * Logs a failed background load or save; callers go on to emit their fallback value.
 */
object ErrorReporter {

    fun report(error: Throwable? = null) {
        if (error != null) {
            Timber.e(error, "inventory request failed")
        } else {
            Timber.e("inventory request failed")
        }
    }

    fun captureException(error: Throwable? = null) {
        report(error)
    }

    fun logDebug(value: Any? = null) {
        Timber.d("%s", value)
    }
}

fun handleFailureLogged(error: Throwable? = null) {
    ErrorReporter.report(error)
}
