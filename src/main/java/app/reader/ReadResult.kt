package app.reader

/**
 * One batch of RFID tags read by the SP1 reader, in read order.
 */
class ReadResult(
    @JvmField
    val tags: List<*>,
)
