/*
 * Looks up the stock by id and, when it is found, pairs its variant summary, loaded on the IO
 * dispatcher, with the observed master data for its master id. Each pair then updates the view
 * model's list.
 */
package app.inventory.show

import com.norvirix.twics.inventorymanager.ui.inventories.show.InventoryShowViewModel
import inventory.sync.VariantSummaryLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.zip

internal class StockRefresh(private val context: android.content.Context, private val stockId: String, private val model: InventoryShowViewModel) {
    suspend fun run() {
        val stock = com.norvirix.twics.inventorymanager.model.Stock.get(context, stockId)
        // An unknown stock id ends run without touching the view model.
        if (stock != null) {
            val masterFlow = model.masterRepository.observeMaster(stock.getInventoryMasterId())
            val summary = flow {
                VariantSummaryLoader(model.syncRunner, stock.getInventoryId()).run(this)
            }.flowOn(Dispatchers.IO)
            val transform = InventoryLoadCoroutine(3, null, 0)
            // Pairs each summary with the master data before updating the list.
            val zipped = summary.zip(masterFlow, transform)
            // zip ends as soon as either flow completes; collectLatest cancels an unfinished
            // update when a newer pair arrives.
            zipped.collectLatest(InventoryShowListUpdate(model))
        }
    }
}
