/*
 * Sends stocked data for one item of a stocktaking and emits the stocktaking_item object from the
 * reply, parsed with the shared gson; failures are reported and rethrown to the collector.
 */
package inventory.sync

import inventory.logging.ErrorReporter
import api.ApiClient
import com.norvirix.twics.inventorymanager.model.StocktakeItem
import com.norvirix.twics.inventorymanager.model.StocktakingItemStockedData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

fun loadStocktakeItem(
    stocktakingId: Long,
    itemId: Long,
    stockData: StocktakingItemStockedData
): Flow<StocktakeItem> = flow {
    val res = runCatching {
        val raw = ApiClient.create("").stockItem(stocktakingId, itemId, stockData).string()
        val json = JSONObject(raw)
        // A missing stocktaking_item key makes getString throw, which reaches the catch below.
        StocktakingRepository.gson.fromJson(
            json.getString("stocktaking_item"),
            StocktakeItem::class.java
        )
    }.getOrElse {
        ErrorReporter.report()
        throw it
    }
    emit(res)
}

/** The stocktaking requests parse their answers with the shared [ApiRequests] gson. */
private typealias StocktakingRepository = ApiRequests
