package tagreader

/** Receives one code read by a tag reader; a null value means nothing was read. */
interface CodeReceiver {
    fun accept(value: String?)
}
