package sequence

/**
 * A step of the coach-mark tour that waits for the guide: the guide calls [finish] once it has
 * recorded the step it was started with.
 */
fun interface GuideSequence {
    fun finish()
}
