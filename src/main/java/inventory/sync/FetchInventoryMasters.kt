/*
 * Fetches one page of inventory masters after a given id and time, and parses the response's
 * inventory_masters section. It runs on the IO dispatcher and emits exactly one value: the parsed
 * page, or null on any failure.
 */
package inventory.sync

import inventory.logging.ErrorReporter
import api.ApiClient
import com.norvirix.twics.inventorymanager.model.InventorySyncServerData
import app.device.AppUtils.formatIsoDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal fun fetchInventoryMasters(
    timestamp: Long,
    sinceId: Int
): Flow<InventorySyncServerData?> = flow {
    runCatching {
        // A timestamp of zero or less sends no time filter; for example, 0L gives null.
        val afterTime = if (timestamp > 0L) formatIsoDateTime(timestamp) else null
        val response = ApiClient.create("")
            .syncInventoryMasters(sinceId, afterTime)
        InventorySyncServerData.parse(response, "inventory_masters")
    }.onSuccess { emit(it) }
        .onFailure {
            ErrorReporter.report()
            // Null instead of an exception lets the paging loop stop cleanly.
            emit(null)
        }
}.flowOn(Dispatchers.IO)
