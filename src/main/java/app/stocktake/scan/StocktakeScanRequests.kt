package app.stocktake.scan

import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant
import inventory.sync.DatabaseRepository
import kotlinx.coroutines.flow.Flow
import java.math.BigDecimal

/**
 * Sends the counted quantity [qty] of [variant], checked at [checkedAt] (ISO 8601): the first commit's
 * stocktakeUpdate, which keeps the counted lot and emits true once the server took it, false on a failure.
 */
fun DatabaseRepository.updateStockQty(variant: InventoryVariant, qty: BigDecimal, checkedAt: String): Flow<Boolean> =
    inventory.sync.stocktakeUpdate(inventory.sync.DataRepository(context), variant, checkedAt, qty)
