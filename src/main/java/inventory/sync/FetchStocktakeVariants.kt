package inventory.sync

import com.norvirix.twics.inventorymanager.model.StocktakeItemInventoryVariant
import api.ApiClient
import inventory.logging.ErrorReporter
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import okhttp3.RequestBody

/**
 * Failure is reported and rethrown after nothing is emitted.
 */
suspend fun fetchStocktakeVariants(
    stocktakeId: Long,
    locationId: Long,
    params: Map<String, RequestBody>?,
    repository: ApiRequests,
    scope: FlowCollector<List<StocktakeItemInventoryVariant>>
) {
    runCatching {
        // Explicit params take precedence; the repository-built map is used only when params is
        // null.
        val response = ApiClient.create("").searchInventoryVariants(stocktakeId, locationId, params ?: ApiRequests.buildRequestMap(repository))
        val json = JSONObject(response.string())
        // The element type comes from StocktakeVariantListToken, so items deserialize as
        // StocktakeItemInventoryVariant rather than maps.
        ApiRequests.gson.fromJson<List<StocktakeItemInventoryVariant>>(json.getString("inventory_variants"), StocktakeVariantListToken().type)
    }.also { result ->
        result.onSuccess { scope.emit(it) }
        result.onFailure { ErrorReporter.report() }
    }.getOrThrow()
}
