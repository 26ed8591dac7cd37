package app.jobs

import com.mellerix.scannersdk.RFID.Envelope
import app.billing2.ActivityHolder
import com.norvirix.twics.inventorymanager.service.Sp1Binder

/**
 * Hands one batch of read tags to the scan screen bound to the SP1 service, on the main thread
 * where it is posted. A screen that unbound in the meantime gets nothing. [kind] is the job's
 * selector; 22 is the tag batch delivery.
 */
class TagBatchJob(
    @JvmField
    val kind: Int,
    @JvmField
    val sink: Any?,
    @JvmField
    val tags: ArrayList<*>,
) : Runnable {
    override fun run() {
        val service = ((sink as ActivityHolder).target as Sp1Binder).service
        @Suppress("UNCHECKED_CAST")
        service.listener?.mListener?.onListReady(tags as List<Envelope>)
    }
}
