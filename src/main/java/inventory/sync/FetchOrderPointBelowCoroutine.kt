/*
 * Fetches the inventories that are below their order point and emits the response. Any failure
 * emits null instead of throwing or being reported.
 */
package inventory.sync

import api.ApiClient
import com.norvirix.twics.inventorymanager.model.InventoriesOrderPointBelow
import kotlinx.coroutines.flow.FlowCollector

internal class FetchOrderPointBelowCoroutine {

    suspend fun collectInto(collector: FlowCollector<InventoriesOrderPointBelow?>) {
        val result = runCatching {
            val service = ApiClient.createService("")
            service.getInventoriesOrderPointBelow()
        }

        if (result.isSuccess) {
            collector.emit(result.getOrNull())
        } else {
            // Callers see null both for a failed call and for a call that returned null.
            collector.emit(null)
        }
    }
}
