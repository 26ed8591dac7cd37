/*
 * Collects the DAO's variants for the selected stock's inventory id on the IO dispatcher and
 * passes each emission to StocktakeAllCheckedCoroutine.
 */
package app.stocktake.scan

import app.stocktake.work.asSuspendAction

import com.norvirix.twics.inventorymanager.ui.stocktake.scan.StocktakeScanViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

suspend fun StocktakeScanViewModel.collectStockVariants() {
    val selectedStock = selectedStock.value
    // If no stock is selected, the id falls back to 0L.
    val stockId = selectedStock?.inventoryId ?: 0L
    dao.getByInventoryId(stockId).flowOn(Dispatchers.IO).collectLatest(StocktakeAllCheckedCoroutine(this, null).asSuspendAction())
}
