/*
 * Sends variantsData through createStocktakingVariants, parses the response as JSON, and emits the
 * variant stored under inventory_variant.
 */
package inventory.sync

import inventory.logging.ErrorReporter
import com.norvirix.twics.inventorymanager.model.StocktakeItemInventoryVariant
import com.norvirix.twics.inventorymanager.model.StocktakingInventoryVariantsData
import api.ApiClient
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class StocktakeVariantLoadJob(
    val stocktakeId: Long,
    val variantId: Long,
    val variantsData: StocktakingInventoryVariantsData
) {
    suspend fun collect(collector: FlowCollector<StocktakeItemInventoryVariant>) {
        val result = try {
            val response2 = ApiClient.get("").createStocktakingVariants(stocktakeId, variantId, variantsData)
            // string() reads the whole body; JSONObject throws JSONException if the text is not a
            // JSON object.
            val jsonObject = JSONObject(response2.string())
            ApiRequests.gson.fromJson(
                jsonObject.getString("inventory_variant"),
                StocktakeItemInventoryVariant::class.java
            )
        } catch (e: Throwable) {
            ErrorReporter.report()
            // Parse and network errors alike are reported, then rethrown.
            throw e
        }
        collector.emit(result)
    }
}
