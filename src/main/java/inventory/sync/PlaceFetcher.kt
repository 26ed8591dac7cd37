package inventory.sync

import inventory.logging.ErrorReporter
import api.ApiClient
import com.norvirix.twics.inventorymanager.model.Place
import kotlinx.coroutines.flow.FlowCollector

/**
 * 場所一覧を取得して emit する。リクエスト失敗時は記録して例外を再送出する。
 */
internal class PlaceFetcher {
    suspend fun fetch(collector: FlowCollector<List<Place>>) {
        val response = runCatching {
            ApiClient.getService("").listPlaces().execute()
        }.getOrElse {
            ErrorReporter.report()
            throw it
        }
        // A missing body is parsed as an empty array, so it emits an empty list; non-success
        // status codes are not checked.
        val places = Place.parseFromJsonArray(response.body()?.string() ?: "[]")
        collector.emit(places.toList())
    }
}
