package com.norvirix.twics.inventorymanager.ui.stocktake.v2.work

import api.ApiClient
import app.inventory.search.FreeTextCondition
import app.inventory.search.SearchQuery
import app.inventory.search.SortDirection
import app.inventory.search.TextCondition
import com.norvirix.twics.inventorymanager.model.Stocktake
import com.norvirix.twics.inventorymanager.model.StocktakeItem
import inventory.logging.ErrorReporter
import inventory.sync.ApiRequests
import inventory.sync.DataRepository
import inventory.sync.FetchTotalCountCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import preferences.AppPreferences
import com.norvirix.twics.inventorymanager.InventoryManagerApplication

/**
 * One page of the items of stocktake [stocktakeId] that match [query] (its keyword, place and
 * other text conditions, sort field and direction; with the stored before-stocktaking filter on, only
 * items not yet counted), as the server's stocktaking inventory search answers it, with (for the first page) the number of
 * all items that match (the server's total, inventory.sync.FetchTotalCountCoroutine): the pair
 * app/stocktake/work/UpdateItemsCoroutine shows (the list, "Items: n", and the empty message for a page
 * without items, which brings no stocktake).
 */
suspend fun DataRepository.getStocktakePage(stocktakeId: Long, query: SearchQuery, page: Int): Pair<Stocktake?, Int> =
    withContext(Dispatchers.IO) {
        val keyword = query.conditions.filterIsInstance<FreeTextCondition>().firstOrNull()?.value?.takeIf { it.isNotBlank() }
        val conditions = LinkedHashMap<String, RequestBody>()
        for (condition in query.conditions.filterIsInstance<TextCondition>()) {
            conditions["conditions[${condition.column}]"] = condition.value.toRequestBody()
        }
        // The list page's "not yet counted" filter (app/stocktake3/StocktakeWorkObserver stores it before
        // it reloads; the work screen reads it back on opening): only the items still before stocktaking.
        if (AppPreferences.prefs(InventoryManagerApplication.appContext)
                .getBoolean("SP_KEY_STOCKTAKE_FILTER_BEFORE_STOCKTAKING_PARAMS", false)) {
            conditions["conditions[stocktaking_status]"] = StocktakeItem.Status.BEFORE_STOCKTAKING.value.toRequestBody()
        }
        // Multipart needs at least one part.
        val parts = conditions.ifEmpty { ApiRequests.buildRequestMap(ApiRequests) }
        val sortOrder = if (query.sortDirection == SortDirection.ASC) "asc" else "desc"
        val stocktake = runCatching {
            val response = ApiClient.create("")
                .searchStocktakingInventories(stocktakeId, page, parts, keyword, sortOrder, query.sortField)
            val json = JSONObject(response.string())
            ApiRequests.gson.fromJson(json.getString("stocktaking"), Stocktake::class.java)
        }.onFailure { ErrorReporter.report() }.getOrThrow()
        // Only the first page's total is shown (UpdateItemsCoroutine kind 1), so later pages ask for none.
        var total = 0
        if (page <= 1) {
            FetchTotalCountCoroutine(stocktakeId, page, conditions.takeIf { it.isNotEmpty() }, ApiRequests, keyword.orEmpty(), sortOrder, query.sortField)
                .collectInto { total = it }
        }
        Pair(stocktake.takeIf { !it.stocktakingItems.isNullOrEmpty() }, total)
    }
