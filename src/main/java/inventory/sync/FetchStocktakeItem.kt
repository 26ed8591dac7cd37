/*
 * Loads a single stocktake item by stocktake and item id and emits the object Gson builds from the
 * "stocktaking_item" field. Any request or parse failure is reported and rethrown instead of
 * emitted.
 */
package inventory.sync

import com.norvirix.twics.inventorymanager.model.StocktakeItem
import api.ApiClient
import inventory.logging.ErrorReporter
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

suspend fun fetchStocktakeItem(
    stocktakeId: Long,
    itemId: Long,
    scope: FlowCollector<StocktakeItem>
) {
    runCatching {
        val response = ApiClient.create("").getStocktakingInventory(stocktakeId, itemId)
        val json = JSONObject(response.string())
        ApiRequests.gson.fromJson(json.getString("stocktaking_item"), StocktakeItem::class.java)
    }.also { result ->
        result.onSuccess { scope.emit(it) }
        result.onFailure { ErrorReporter.report() }
    }.getOrThrow()
}
