/*
 * Emits the text of the cancelStocktaking response for id; on failure it reports, then rethrows.
 */
package inventory.sync

import inventory.logging.ErrorReporter
import api.ApiClient
import kotlinx.coroutines.flow.FlowCollector

class ResponseTextJob(val id: Long) {
    suspend fun collect(collector: FlowCollector<String>) {
        val result = try {
            ApiClient.get("").cancelStocktaking(id).string()
        } catch (e: Throwable) {
            ErrorReporter.report()
            throw e
        }
        collector.emit(result)
    }
}
