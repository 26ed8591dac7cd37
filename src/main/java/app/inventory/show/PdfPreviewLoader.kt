package app.inventory.show

import app.databinding.PdfPageBinding
import com.norvirix.twics.inventorymanager.model.InventoryAttachment

/**
 * Renders the attachment's PDF image and binds it to a page view.
 */
internal class PdfPreviewLoader(private val attachment: InventoryAttachment, private val target: PdfPageBinding) {
    suspend fun run() {
        val bitmap = attachment.getPdfImage() as android.graphics.Bitmap
        // View changes must happen on the main thread, so only the binding step switches to Main.
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
            BitmapSetter(target, bitmap).run()
        }
    }
}
