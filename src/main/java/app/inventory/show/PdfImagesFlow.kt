/*
 * Fetches the attachment's PDF page images and emits them once into the given collector.
 */
package app.inventory.show

import com.norvirix.twics.inventorymanager.model.InventoryAttachment
import kotlinx.coroutines.flow.FlowCollector

internal class PdfImagesFlow(private val collector: FlowCollector<Any>, private val attachment: InventoryAttachment) {
    suspend fun run() {
        val images = attachment.getPdfImages()
        collector.emit(images)
    }
}
