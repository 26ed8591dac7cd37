/*
 * Suspending lambda that fetches the attachment's PDF image in the caller's context, then switches
 * to the main dispatcher so that BitmapSetter places it into the binding target.
 */
package app.inventory.show

import app.databinding.ImageBindingBase
import com.norvirix.twics.inventorymanager.model.InventoryAttachment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class PdfPreviewLoader(private val attachment: InventoryAttachment, private val target: ImageBindingBase, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val bitmap = attachment.getPdfImage() as android.graphics.Bitmap
        // View changes must happen on the main thread; invoke returns only after the setter has
        // finished.
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main,
            BitmapSetter(target, bitmap, null) as suspend CoroutineScope.() -> Any?
        )
    }
}
