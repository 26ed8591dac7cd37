/*
 * Runs FetchVariantsWithFallback for the stock id inside a flow on the IO dispatcher and passes
 * each emitted value to StatusLambda, bound to the view model.
 */
package app.inventory.show

import com.norvirix.twics.inventorymanager.ui.inventories.show.InventoryShowViewModel
import app.stocktake.flow.StatusLambda
import inventory.sync.AttachmentLoader as FetchVariantsWithFallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class StockLoader(private val model: InventoryShowViewModel, private val stockId: String) {
    suspend fun run() {
        // Loading runs on the IO dispatcher; results are collected in the caller's context.
        val source = flow { FetchVariantsWithFallback(model.preferences, stockId).run(this) }.flowOn(Dispatchers.IO)
        // collect suspends until the upstream flow completes or fails, so run does not return
        // before loading has ended.
        source.collect(StatusLambda(model, 1))
    }
}
