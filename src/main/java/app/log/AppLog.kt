package app.log

import timber.log.Timber

/**
 * Debug trace of the settings screens, written through Timber.
 */
object AppLog {

    @JvmStatic
    fun debug(vararg args: Any?) {
        Timber.d(args.joinToString(" "))
    }
}
