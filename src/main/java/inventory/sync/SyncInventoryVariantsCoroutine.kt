package inventory.sync

import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant
import com.norvirix.twics.inventorymanager.model.InventorySyncServerData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import inventory.logging.ErrorReporter
/**
 * DataRepository: 在庫連動情報を最新とする
 */
suspend fun DataRepository.syncInventoryVariants(collector: FlowCollector<Long?>, inventoryId: Long) {
    // Pages through the server from sinceId 0, saving each variant; emits the last syncTime, or -1
    // on any failure or when the first fetch returns null.
    runCatching {
        var syncTime: Long = -1
        var sinceId: Int = 0
        var data: InventorySyncServerData? = fetchSyncData(inventoryId, sinceId).first()
        while (data != null){
            sinceId = data.sinceId
            syncTime = data.syncTime
            for (i in 0 until data.data.length()){
                val inventoryVariant = gson.fromJson<InventoryVariant>(data.data.getJSONObject(i).toString(), InventoryVariant::class.java)
                if (!saveVariant(inventoryVariant)) {
                    error("Variant was not saved")
                }
            }
            // A negative sinceId from the server marks the last page; without this break the loop
            // would fetch again with it.
            if (sinceId < 0) {
                break
            }
            data = fetchSyncData(inventoryId, sinceId).first()
            // A failed later page gives -1, so its variants are not skipped by the next sync.
            if (data == null) syncTime = -1
        }
        syncTime
    }.onSuccess {
        collector.emit(it)
    }.onFailure {
        ErrorReporter.captureException()
        collector.emit(-1)
    }
}

/**
 * Saves one synced variant and waits for the save; true when it was stored.
 */
internal suspend fun DataRepository.saveVariant(inventoryVariant: InventoryVariant): Boolean =
    saveVariant(this, inventoryVariant).first()

/**
 * Runs the variant sync from [lastSyncTime] on [repository] and hands the resulting sync time
 * (-1 on failure) to the collector.
 */
internal class AddUserTarget(
    private val repository: DataRepository,
    private val lastSyncTime: Long,
) {
    suspend fun collectInto(collector: FlowCollector<Long>) {
        repository.syncInventoryVariants(FlowCollector { time -> collector.emit(time ?: -1L) }, lastSyncTime)
    }
}
