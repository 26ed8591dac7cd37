package inventory.sync

import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantSetting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import inventory.logging.ErrorReporter.logDebug

// Pages through the server data until none is returned and emits the last sync time, or -1 on error.
fun syncInventoryVariants(
    repository: DatabaseRepository,
    startSinceId: Long
): Flow<Long> = flow {
    val lastSyncTime = runCatching {
        var sinceId = 0
        var latestSyncTime = -1L
        // The loop ends when the server returns a negative sinceId or fetchSyncData returns null.
        while (sinceId >= 0) {
            val data = withContext(Dispatchers.IO) {
                flow { fetchSyncData(startSinceId, sinceId, this) }.first()
            } ?: break
            // Assigned before the page is processed, so a negative value still processes this page
            // and then stops.
            sinceId = data.sinceId
            (0 until data.data.length()).forEach { index ->
                val json = data.data.getJSONObject(index)
                val setting = repository.gson.fromJson(
                    json.toString(),
                    InventoryMasterVariantSetting::class.java
                )
                logDebug(setting)
                withContext(Dispatchers.IO) {
                    saveVariantSetting(repository, setting)
                }
            }
            // Only pages whose settings all saved update this value, so a failure mid-page
            // discards the whole result as -1.
            latestSyncTime = data.syncTime
        }
        // Ended on a failed page (null), not the last one: -1, so the next sync fetches it again.
        if (sinceId >= 0) latestSyncTime = -1L
        latestSyncTime
    }.getOrElse { t ->
        reportError(t)
        -1L
    }

    emit(lastSyncTime)
}
