package app.rfid

import app.reader.ReadResult

/**
 * Receives each batch of tags the SP1 RFID reader reads while a scan runs. Called on the reader's
 * thread; implementations move the delivery to the main thread themselves.
 */
interface BatchSink {
    fun onRead(result: ReadResult)
}
