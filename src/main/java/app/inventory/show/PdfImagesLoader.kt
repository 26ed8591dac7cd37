package app.inventory.show

import app.stocktake.flow.ReceivingFlow
import com.norvirix.twics.inventorymanager.model.InventoryAttachment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class PdfImagesLoader(private val attachment: InventoryAttachment, private val viewModel: ShowFragmentViewModel) {
    suspend fun run() {
        // Pages are rendered on the IO dispatcher.
        val source = flow { PdfImagesFlow(this, attachment).run() }.flowOn(Dispatchers.IO)
        // Errors from rendering are routed through this handler instead of ending the coroutine.
        val errorHandler = ShowSuspendErrorHandler(3, null, 0)
        val guarded = ReceivingFlow(1, source, errorHandler)
        // A newer page list cancels delivery of an older one to the view model.
        guarded.collectLatest(AttachmentListCollector(viewModel))
    }
}
