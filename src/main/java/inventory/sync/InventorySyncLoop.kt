package inventory.sync

import inventory.logging.ErrorReporter
import com.norvirix.twics.inventorymanager.data.entity.InventoryMaster
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.emitAll

// Pages through the server's inventory masters until no further page is returned,
// then emits the last sync time, or -1 on failure.
internal fun SyncService.syncInventoryMasters(timestamp: Long): Flow<Long> = flow {
    // Any exception thrown while paging, parsing or saving ends the whole sync, and the flow then
    // emits -1 instead of a partial sync time.
    runCatching {
        var nextSinceId = 0
        var latestSyncTime = -1L
        while (nextSinceId >= 0) {
            val page = fetchInventoryMasters(timestamp, nextSinceId).first()
            // A failed or empty fetch arrives as null, so it ends the loop rather than throwing;
            // -1 is returned, as for any failure, so the pages not fetched are not skipped later.
            if (page == null) {
                latestSyncTime = -1L
                nextSinceId = -1
                continue
            }
            nextSinceId = page.sinceId
            val pageSyncTime = page.syncTime
            val rows = page.data
            for (index in 0 until rows.length()) {
                val inventory = gson.fromJson(
                    rows.getJSONObject(index).toString(),
                    InventoryMaster::class.java
                )
                saveInventoryMaster(inventory).first()
            }
            // The sync time advances only after every row of this page has been saved.
            latestSyncTime = pageSyncTime
        }
        latestSyncTime
    }.onSuccess { emit(it) }
        .onFailure {
            ErrorReporter.report()
            emit(-1L)
        }
}

/**
 * Runs the paged master sync from [timestamp] on [repository] and hands its sync time (or -1)
 * to the collector.
 */
internal class InventorySyncLoop(
    private val repository: SyncService,
    private val timestamp: Long,
) {
    suspend operator fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Long>) {
        collector.emitAll(repository.syncInventoryMasters(timestamp))
    }
}
