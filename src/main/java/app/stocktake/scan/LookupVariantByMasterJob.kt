/*
 * Collects the repository's item flow for the selected stock's master id and passes each emission,
 * with the given variant, to StocktakeVariantListCoroutine.
 */
package app.stocktake.scan

import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant
import com.norvirix.twics.inventorymanager.ui.stocktake.scan.StocktakeScanViewModel
import kotlinx.coroutines.flow.collectLatest
import app.stocktake.work.asSuspendAction

suspend fun StocktakeScanViewModel.lookupVariantByMaster(variant: InventoryVariant) {
    val selectedStock = selectedStock.value
    // If no stock is selected, the master id falls back to 0L.
    val masterId = selectedStock?.inventoryMasterId ?: 0L
    repository.observeItem(masterId).collectLatest(StocktakeVariantListCoroutine(this, variant, null).asSuspendAction())
}
