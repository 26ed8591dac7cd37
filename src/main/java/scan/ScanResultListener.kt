package scan

/**
 * A screen that takes part in the coach-mark tour: the tour calls [onTutorialNext] when the user
 * asks for the next mark.
 */
interface ScanResultListener {
    fun onTutorialNext()
}
