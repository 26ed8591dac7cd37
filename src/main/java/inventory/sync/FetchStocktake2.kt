/*
 * Runs the same search as the filtered fetch but with mode 1, the repository's request map and no
 * sort or keyword. It emits the stocktake parsed from the response's "stocktaking" field, or
 * reports a failure and rethrows it.
 */
package inventory.sync

import com.norvirix.twics.inventorymanager.model.Stocktake
import api.ApiClient
import inventory.logging.ErrorReporter
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

suspend fun fetchStocktake2(
    stocktakeId: Long,
    repository: ApiRequests,
    scope: FlowCollector<Stocktake>
) {
    runCatching {
        val response = ApiClient.create("").searchStocktakingInventories(stocktakeId, 1, ApiRequests.buildRequestMap(repository), null, null, null)
        val json = JSONObject(response.string())
        ApiRequests.gson.fromJson(json.getString("stocktaking"), Stocktake::class.java)
    }.also { result ->
        result.onSuccess { scope.emit(it) }
        result.onFailure { ErrorReporter.report() }
    }.getOrThrow()
}
