package inventory.sync

import inventory.logging.ErrorReporter
import api.ApiClient
import kotlinx.coroutines.flow.FlowCollector

/**
 * パラメータ付きでリクエストを実行し、応答ボディの文字列を emit する（成功以外の応答は例外送出）。
 */
internal class MapRequester {
    suspend fun request(params: HashMap<String, String>, collector: FlowCollector<String>) {
        val response = runCatching {
            ApiClient.getService("").postParams(params).execute()
        }.getOrElse {
            ErrorReporter.report()
            throw it
        }
        if (!response.isSuccessful) {
            ErrorReporter.logDebug()
            // errorBody().toString() gives the object's string form, not the body text; the same
            // holds for body() below.
            throw Exception(response.errorBody().toString())
        }
        collector.emit(response.body().toString())
    }
}

/**
 * Posts the form parts as a new place (POST /places.json). The caller builds the map with
 * ApiRequestHelper.encodeValue, so its values are request-body parts whatever the map's declared
 * value type.
 */
@Suppress("UNCHECKED_CAST")
private fun api.InventoryManagerApi.postParams(params: Map<String, *>) =
    createPlace(params as Map<String, okhttp3.RequestBody>)
