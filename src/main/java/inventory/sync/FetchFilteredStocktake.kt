/*
 * Fetches one stocktake through the stocktaking-inventories search, with the caller's mode, filter
 * parts, sort and keyword, and emits the parsed result to the collector. A failure is reported and
 * then rethrown, so nothing is emitted.
 */
package inventory.sync

import com.norvirix.twics.inventorymanager.model.Stocktake
import api.ApiClient
import inventory.logging.ErrorReporter
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import okhttp3.RequestBody

suspend fun fetchFilteredStocktake(
    stocktakeId: Long,
    mode: Int,
    params: Map<String, RequestBody>?,
    repository: ApiRequests,
    sortKey: String?,
    sortOrder: String?,
    keyword: String?,
    scope: FlowCollector<Stocktake>
) {
    runCatching {
        // Null params fall back to the repository's request map.
        val response = ApiClient.create("").searchStocktakingInventories(stocktakeId, mode, params ?: ApiRequests.buildRequestMap(repository), sortKey, sortOrder, keyword)
        val json = JSONObject(response.string())
        ApiRequests.gson.fromJson(json.getString("stocktaking"), Stocktake::class.java)
    }.also { result ->
        result.onSuccess { scope.emit(it) }
        result.onFailure { ErrorReporter.report() }
    }.getOrThrow()
}
