package com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.list

import api.ApiClient
import com.norvirix.twics.inventorymanager.model.StocktakeItem
import com.norvirix.twics.inventorymanager.model.StocktakeItemInventoryVariant
import inventory.logging.ErrorReporter
import inventory.sync.ApiRequests
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The variants of stocktake item [item] with their counting state, as the server holds them now
 * (the stocktaking inventory of the item's stocktake and inventory).
 */
suspend fun ApiRequests.getVariants(item: StocktakeItem): List<StocktakeItemInventoryVariant> = withContext(Dispatchers.IO) {
    runCatching {
        val response = ApiClient.create("").getStocktakingInventory(item.stocktakingId, item.inventoryId)
        val json = JSONObject(response.string())
        gson.fromJson(json.getString("stocktaking_item"), StocktakeItem::class.java).inventoryVariants.orEmpty()
    }.onFailure { ErrorReporter.report(it) }.getOrThrow()
}
