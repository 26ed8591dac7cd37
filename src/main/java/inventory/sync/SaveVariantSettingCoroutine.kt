/*
 * Upserts one variant-setting item into the cached database inside a transaction and emits one
 * Boolean. It emits true after the commit, false when no database is cached, and false after
 * reporting any failure.
 */
package inventory.sync

import inventory.logging.ErrorReporter
import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantSettingItem
import kotlinx.coroutines.flow.FlowCollector

internal class SaveVariantSettingCoroutine(
    private val repository: ConfigRepository,
    private val item: InventoryMasterVariantSettingItem
) {

    suspend fun collectInto(collector: FlowCollector<Boolean>) {
        runCatching {
            // No cached database means nothing is written, and false is emitted.
            repository.cachedDatabase.value ?: return@runCatching false

            val dao = repository.cachedDatabase.value
            if (dao != null) {
                dao.database.assertNotSuspendingTransaction()
                dao.database.beginTransaction()
                try {
                    dao.entityWriter.upsert(item)
                    // If upsert throws, this mark is skipped and endTransaction rolls back.
                    dao.database.setTransactionSuccessful()
                } finally {
                    dao.database.endTransaction()
                }
            }

            true
        }.onSuccess {
            collector.emit(it)
        }.onFailure {
            ErrorReporter.report()
            collector.emit(false)
        }
    }
}
