/*
 * Inserts one inventory master through the service's DAO on the IO dispatcher and emits one
 * Boolean. It is true after the insert call, and false if the DAO is null or the insert throws.
 */
package inventory.sync

import inventory.logging.ErrorReporter
import com.norvirix.twics.inventorymanager.data.entity.InventoryMaster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

// Emits false when no DAO is available or the insert fails.
internal fun SyncService.saveInventoryMaster(row: InventoryMaster): Flow<Boolean> = flow {
    runCatching {
        if (inventoryMasterDao == null) {
            false
        } else {
            inventoryMasterDao?.insert(row)
            true
        }
    }.onSuccess { emit(it) }
        .onFailure {
            ErrorReporter.report()
            // Mapping errors to false lets the caller go on to the next row.
            emit(false)
        }
}.flowOn(Dispatchers.IO)
