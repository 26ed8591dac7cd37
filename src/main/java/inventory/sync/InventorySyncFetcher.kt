/*
 * Fetches one page of variant setting items changed since the receiver time on the IO dispatcher;
 * any failure is reported and emitted as null rather than thrown.
 */
package inventory.sync

import inventory.logging.ErrorReporter
import api.ApiClient
import com.norvirix.twics.inventorymanager.model.InventorySyncServerData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.device.AppUtils

fun Long.fetchInventorySync(nextSinceId: Int): Flow<InventorySyncServerData?> = flow {
    val data = runCatching {
        // Zero or less, such as -1L, sends a null since time.
        val isoSince = this@fetchInventorySync.takeIf { it > 0 }?.let(AppUtils::formatIsoDateTime)
        val body = ApiClient.create("").syncInventoryMasterVariantSettingItems(nextSinceId, isoSince)
        InventorySyncServerData.parse(body, "inventory_master_variant_setting_items")
    }.getOrElse {
        ErrorReporter.report()
        null
    }
    emit(data)
}.flowOn(Dispatchers.IO)
