package app.stocktake.scan

import api.ApiClient
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant
import com.norvirix.twics.inventorymanager.model.InventoryVariantsStocktakeData
import inventory.logging.ErrorReporter
import inventory.sync.DatabaseRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.math.BigDecimal

/**
 * Sends the counted quantity [qty] of [variant], checked at [checkedAt] (ISO 8601), and emits
 * true once the server took it. A failure is reported and thrown.
 */
fun DatabaseRepository.updateStockQty(variant: InventoryVariant, qty: BigDecimal, checkedAt: String): Flow<Boolean> = flow {
    runCatching {
        ApiClient.create("").stocktakeInventoryVariant(variant.id, InventoryVariantsStocktakeData(variant.inventoryId, qty, checkedAt))
    }.onFailure { ErrorReporter.report(it) }.getOrThrow()
    emit(true)
}
