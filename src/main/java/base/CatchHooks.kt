package base

import inventory.logging.ErrorReporter

/** What a flow's catch block does with the failure it caught. */
object CatchHooks {
    /** Reports the caught failure, as the loaders do before they fall back to a default value. */
    @JvmStatic
    fun onCatch(error: Throwable? = null) {
        ErrorReporter.report(error)
    }
}
