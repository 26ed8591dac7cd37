package inventory.sync

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object ApiRequests {

    val gson: Gson = GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .create()

    // Fallback part map holding a single empty body
    fun buildRequestMap(
        body: ApiRequests
    ): Map<String, RequestBody> {

        val emptyBody = "".toRequestBody()

        return mapOf(
            "" to emptyBody
        )
    }

    /**
     * Returns a cold flow; the loader only runs once collected, and on the IO dispatcher.
     */
    fun StartSyncInternal(
        page: Int
    ): Flow<*> {

        val loader = StocktakingLoader(page)

        return flow { loader.collectInto(this) }
            .flowOn(Dispatchers.IO)
    }

    /**
     * The stocktaking listing for the given request count, typed; loads on the IO dispatcher
     * like [StartSyncInternal].
     */
    fun fetchOrderPointFlow(page: Int): Flow<com.norvirix.twics.inventorymanager.model.Stocktakings> =
        loadStocktakings(page).flowOn(Dispatchers.IO)
}
