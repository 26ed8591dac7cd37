package inventory.sync

import inventory.logging.ErrorReporter
import api.ApiClient
import com.norvirix.twics.inventorymanager.model.Place
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import retrofit2.HttpException

/**
 * 場所一覧を取得して emit する。リクエスト失敗時は記録して例外を再送出する。
 */
internal class PlaceFetcher() : suspend (FlowCollector<List<Place>>) -> Unit {
    /**
     * As the stock editor's places load builds it (inventoryEditSaveCoroutine: the flow's body,
     * with the kind and continuation of the merged lambda it stood for; neither is used).
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(kind: Int, completion: Continuation<*>?) : this()

    /** The flow's body: [fetch] into the flow's collector. */
    override suspend fun invoke(collector: FlowCollector<List<Place>>) = fetch(collector)

    suspend fun fetch(collector: FlowCollector<List<Place>>) {
        val response = runCatching {
            ApiClient.getService("").listPlaces().execute()
        }.getOrElse {
            ErrorReporter.report()
            throw it
        }
        if (!response.isSuccessful) {
            ErrorReporter.report()
            throw HttpException(response)
        }
        // A missing body is parsed as an empty array, so it emits an empty list; non-success
        // status codes are recorded and thrown above, for the caller's error message.
        val places = Place.parseFromJsonArray(response.body()?.string() ?: "[]")
        collector.emit(places.toList())
    }
}
