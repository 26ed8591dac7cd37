/*
 * Emits the optional-attributes listing from one service call, and does not catch failures, so
 * they reach the collector.
 */
package inventory.sync

import api.ApiClient
import kotlinx.coroutines.flow.FlowCollector

internal class FetchSyncCoroutine {

    suspend fun collectInto(collector: FlowCollector<Any?>) {
        val service = ApiClient.createService("")
        val response = service.listInventoryTransactionOptionalAttributes()
        collector.emit(response)
    }
}
