/*
 * Saves a counted stock line when the view model reports ready and a stocktake is selected. It
 * marks the view model busy, then streams the matching stocktake item, fetched on the IO
 * dispatcher, into SelectItemCoroutine along with the stock and optional variant.
 */
package app.stocktake.work

import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkViewModel
import inventory.sync.FetchStocktakeItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn

suspend fun StocktakeWorkViewModel.saveStock(stock: Stock, variant: InventoryVariant?) {
    if (checkReady()) {
        val s = selectedStocktake.value
        if (s != null) {
            val stocktakeId = s.id
            busy.value = true
            try {
                FetchStocktakeItem(stocktakeId, stock.inventoryId)
                    .flowOn(Dispatchers.IO)
                    .collect(SelectItemCoroutine(this, stock, variant, null).asFlowCollector())
            } catch (e: Exception) {
                // Busy is cleared only on failure here; on success this function leaves busy set.
                busy.value = false
                handleError(e)
            }
        }
    }
}
