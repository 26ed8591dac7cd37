package inventory.sync

import api.ApiClient
import com.norvirix.twics.inventorymanager.model.StocktakeItemInventoryVariant
import com.google.gson.reflect.TypeToken
import inventory.logging.ErrorReporter
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * Emits the variants of inventory [inventoryId] in stocktake [stocktakingId] that match
 * [filterConditions] (the variant filter as API conditions; none means all variants). A failure
 * is reported and thrown.
 */
class FetchStocktakeVariants(
    val stocktakingId: Long,
    val inventoryId: Long,
    val filterConditions: Map<String, RequestBody>?,
    val repository: ApiRequests,
) : suspend (FlowCollector<List<StocktakeItemInventoryVariant>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<List<StocktakeItemInventoryVariant>>) {
        val variants = runCatching {
            // Multipart needs at least one part.
            val conditions = filterConditions ?: ApiRequests.buildRequestMap(repository)
            val response = ApiClient.create("").searchInventoryVariants(stocktakingId, inventoryId, conditions)
            val json = JSONObject(response.string())
            val type = object : TypeToken<List<StocktakeItemInventoryVariant>>() {}.type
            ApiRequests.gson.fromJson<List<StocktakeItemInventoryVariant>>(json.getJSONArray("inventory_variants").toString(), type)
        }.onFailure { ErrorReporter.report(it) }.getOrThrow()
        collector.emit(variants)
    }
}
