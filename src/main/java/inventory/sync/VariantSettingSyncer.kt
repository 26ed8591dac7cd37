package inventory.sync

import inventory.logging.ErrorReporter
import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantSettingItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.last

/**
 * Emits one value: the sync time of the last page processed, or -1 if nothing arrived or any step
 * threw.
 */
fun ConfigRepository.syncVariantSettings(sinceTime: Long): Flow<Long> = flow {
    val finalTime = runCatching {
        var nextId: Int = 0
        var lastSyncTime: Long = -1L
        
        // Pages through the server data until no further since id is returned.
        while (nextId >= 0) {
            val result = sinceTime.fetchInventorySync(nextId).last()
            if (result == null) {
                // A null page means the fetch failed or parsed nothing; paging stops and earlier
                // pages stay saved.
                nextId = -1
                lastSyncTime = -1L // so the next sync fetches the pages not fetched here
            } else {
                val data = result.data
                nextId = result.sinceId
                val syncTime = result.syncTime
                
                for (i in 0 until data.length()) {
                    val item = gson.fromJson(
                        data.getJSONObject(i).toString(),
                        InventoryMasterVariantSettingItem::class.java
                    )
                    ErrorReporter.logDebug()
                    // Each item is saved before the next is parsed, so a failure midway leaves a
                    // partial save.
                    saveVariantSettingItem(item).last()
                }
                
                lastSyncTime = syncTime
            }
        }
        lastSyncTime
    }.getOrElse {
        ErrorReporter.report()
        -1L
    }
    emit(finalTime)
}.flowOn(Dispatchers.IO)

/**
 * Saves one setting item through [SaveVariantSettingCoroutine] on the IO dispatcher; emits true
 * once saved, false when no database is open or the save failed.
 */
internal fun ConfigRepository.saveVariantSettingItem(item: InventoryMasterVariantSettingItem): Flow<Boolean> =
    flow { SaveVariantSettingCoroutine(this@saveVariantSettingItem, item).collectInto(this) }.flowOn(Dispatchers.IO)
