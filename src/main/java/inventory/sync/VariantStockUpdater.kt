/*
 * Sends stocked data for one variant of a stocktaking item and emits true once the call returns; a
 * failure is reported and rethrown, so false is never emitted.
 */
package inventory.sync

import inventory.logging.ErrorReporter
import api.ApiClient
import com.norvirix.twics.inventorymanager.model.StocktakingItemInventoryVariantStockedData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun updateVariantStock(
    stocktakingId: Long,
    itemId: Long,
    variantId: Long,
    data: StocktakingItemInventoryVariantStockedData
): Flow<Boolean> = flow {
    runCatching {
        ApiClient.create("").stockInventoryVariant(stocktakingId, itemId, variantId, data)
    }.getOrElse {
        ErrorReporter.report()
        throw it
    }
    emit(true)
}
