/*
 * Emits one stocktaking's stock response body as a string; failures are reported and then rethrown
 * to the collector.
 */
package inventory.sync

import api.ApiClient
import kotlinx.coroutines.flow.flow

fun fetchResponseString(stocktakingId: Long) = flow {
    val body = runCatching {
        ApiClient.getInstance("")
            .stockAsync(stocktakingId)
            .string()
    }.getOrElse { throwable ->
        reportError(throwable)
        throw throwable
    }
    emit(body)
}
