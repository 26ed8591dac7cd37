/*
 * Builds a one-value flow of the attachment's PDF page images and runs it on the IO dispatcher.
 * Any upstream error goes to ShowSuspendErrorHandler, and the result goes to
 * AttachmentListCollector with the view model.
 */
package app.inventory.show

import com.norvirix.twics.inventorymanager.model.InventoryAttachment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class PdfImagesLoader(private val attachment: InventoryAttachment, private val viewModel: ShowFragmentViewModel) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        // Pages are rendered on the IO dispatcher.
        val source = flow { PdfImagesFlow(this, attachment).run() }.flowOn(Dispatchers.IO)
        val errorHandler = ShowSuspendErrorHandler(3, null, 0)
        val guarded = source.catch(errorHandler as suspend FlowCollector<Any>.(Throwable) -> Unit)
        // collectLatest cancels an unfinished collector block when a newer value arrives; with a
        // single emission it runs once.
        guarded.collectLatest(AttachmentListCollector(viewModel, null) as suspend (Any) -> Unit)
    }
}
