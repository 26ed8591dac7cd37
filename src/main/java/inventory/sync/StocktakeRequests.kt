package inventory.sync

import api.ApiClient
import com.norvirix.twics.inventorymanager.model.StocktakeItem
import com.norvirix.twics.inventorymanager.model.StocktakeItemInventoryVariant
import com.norvirix.twics.inventorymanager.model.StocktakingItemInventoryVariantStockedData
import inventory.logging.ErrorReporter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject
import repository.SaveStocktakeVariantStockedData

/**
 * The item of inventory [inventoryId] in stocktake [stocktakeId] as the server holds it now. A
 * failure is reported and thrown.
 */
fun FetchStocktakeItem(stocktakeId: Long, inventoryId: Long): Flow<StocktakeItem> = flow {
    val item = runCatching {
        val response = ApiClient.create("").getStocktakingInventory(stocktakeId, inventoryId)
        val json = JSONObject(response.string())
        ApiRequests.gson.fromJson(json.getString("stocktaking_item"), StocktakeItem::class.java)
    }.onFailure { ErrorReporter.report(it) }.getOrThrow()
    emit(item)
}

/** Saves the count [data] of variant [variantId] of that item; emits the saved variant. */
fun VariantStockUpdater(
    stocktakeId: Long,
    inventoryId: Long,
    variantId: Long,
    data: StocktakingItemInventoryVariantStockedData,
): Flow<StocktakeItemInventoryVariant> = flow(SaveStocktakeVariantStockedData(stocktakeId, inventoryId, variantId, data))
