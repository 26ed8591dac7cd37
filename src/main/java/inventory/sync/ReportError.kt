package inventory.sync

import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant
import inventory.logging.ErrorReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import variant.InputHost

fun reportError(error: Throwable) {
    ErrorReporter.report(error)
}

/**
 * The stored variants of one stock, read off the main thread; no DAO gives an empty list.
 */
suspend fun DataRepository.getVariantsByStockId(host: InputHost, stockId: Long): List<InventoryVariant> =
    withContext(Dispatchers.IO) {
        getDao()?.findByInventoryId(stockId) ?: emptyList()
    }
