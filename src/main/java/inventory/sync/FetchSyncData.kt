/*
 * Fetches variant-setting sync data for a store and emits it. On failure it reports the error and
 * emits null instead of throwing, so collectors get null rather than an exception.
 */
package inventory.sync

import com.norvirix.twics.inventorymanager.model.InventorySyncServerData
import api.ApiClient
import inventory.logging.ErrorReporter
import app.device.AppUtils
import kotlinx.coroutines.flow.FlowCollector

suspend fun fetchSyncData(
    syncId: Long,
    storeId: Int,
    scope: FlowCollector<InventorySyncServerData?>
) {
    runCatching {
        // Only a positive syncId becomes a formatted datetime; zero or a negative value sends
        // null.
        val datetime = if (syncId > 0) AppUtils.formatIsoDateTime(syncId) else null
        val response = ApiClient.create("").syncInventoryMasterVariantSettings(storeId, datetime)
        InventorySyncServerData.parse(response, "inventory_master_variant_settings")
    }.also { result ->
        result.onSuccess { scope.emit(it) }
        result.onFailure { ErrorReporter.report() }
    }.onFailure { scope.emit(null) }
}
