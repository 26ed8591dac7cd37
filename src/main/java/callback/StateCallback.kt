package callback

/** Told when a state change could not be made (the IllegalStateException it failed with). */
interface StateCallback {
    fun onError(ex: IllegalStateException)
}
