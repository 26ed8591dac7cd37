/*
 * Fetches a stocktaking, parses the body as JSON and decodes its "stocktaking" field into a
 * Stocktake, which is emitted once; any failure, including a missing field, is reported and
 * rethrown.
 */
package inventory.sync

import api.ApiClient
import com.norvirix.twics.inventorymanager.model.Stocktake
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

fun fetchStocktake(stocktakingId: Long) = flow {
    val stocktake = runCatching {
        val body = ApiClient.getInstance("")
            .getStocktaking(stocktakingId)
        val data = JSONObject(body.string())
        ApiRequests.gson.fromJson(data.getString("stocktaking"), Stocktake::class.java)
    }.getOrElse { throwable ->
        reportError(throwable)
        throw throwable
    }
    emit(stocktake)
}
