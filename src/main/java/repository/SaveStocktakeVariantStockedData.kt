package repository

import api.ApiClient
import com.norvirix.twics.inventorymanager.model.StocktakeItemInventoryVariant
import com.norvirix.twics.inventorymanager.model.StocktakingItemInventoryVariantStockedData
import inventory.logging.ErrorReporter
import inventory.sync.ApiRequests
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * Saves the count [requestBody] of variant [inventoryVariantId] of inventory [inventoryId] in
 * stocktake [stocktakingId] and emits the variant as the server holds it afterwards. A failure is
 * reported and thrown.
 */
class SaveStocktakeVariantStockedData(
    val stocktakingId: Long,
    val inventoryId: Long,
    val inventoryVariantId: Long,
    val requestBody: StocktakingItemInventoryVariantStockedData,
) : suspend (FlowCollector<StocktakeItemInventoryVariant>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<StocktakeItemInventoryVariant>) {
        val saved = runCatching {
            val response = ApiClient.create("").stockInventoryVariant(stocktakingId, inventoryId, inventoryVariantId, requestBody)
            val json = JSONObject(response.string())
            val body = json.optJSONObject("inventory_variant") ?: json
            ApiRequests.gson.fromJson(body.toString(), StocktakeItemInventoryVariant::class.java)
        }.onFailure { ErrorReporter.report(it) }.getOrThrow()
        collector.emit(saved)
    }
}
