/*
 * Asks the server for a stocktaking inventory total and emits it as an Int. The service call, body
 * parsing and the "total" lookup all run inside runCatching. Any failure is reported and rethrown,
 * so nothing is emitted.
 */
package inventory.sync

import inventory.logging.ErrorReporter
import api.ApiClient
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject

internal class FetchTotalCountCoroutine(
    private val timestamp: Long,
    private val pageSize: Int,
    private val params: LinkedHashMap<String, RequestBody>?,
    private val apiRequests: ApiRequests,
    private val query: String,
    private val sortKey: String,
    private val filter: String
) {

    suspend fun collectInto(collector: FlowCollector<Int>) {
        val count = runCatching {
            val service = ApiClient.createService("")

            // When params is null, the fallback map holds a single empty body part.
            val resolvedParams = params
                ?: ApiRequests.buildRequestMap(apiRequests)

            // pageSize goes into page, and filter goes into sort_target.
            val responseBody: ResponseBody = service.totalStocktakingInventories(
                stockingId = timestamp,
                page = pageSize,
                conditions = resolvedParams,
                keyword = query,
                sort_order = sortKey,
                sort_target = filter
            )

            val json = JSONObject(responseBody.string())
            // A body without an integer "total" throws here and takes the reporting path below.
            json.getInt("total")
        }.getOrElse { error ->
            ErrorReporter.report()
            throw error
        }

        collector.emit(count)
    }
}
