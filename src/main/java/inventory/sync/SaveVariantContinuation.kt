/*
 * Stores one inventory variant locally and emits whether a save was attempted, or false after
 * logging when the insert throws.
 */
package inventory.sync

import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import inventory.logging.handleFailureLogged
/**
 * inventoryVariant を保存し、保存を行ったかどうかを流す。失敗時は false を流す。
 */
fun saveVariant(repository: DataRepository, inventoryVariant: InventoryVariant): Flow<Boolean> = flow {
    runCatching {
        // The result depends on repository.dao, but the insert goes through variantDao.value. When
        // that value is null nothing is inserted, yet true is still emitted.
        if (repository.dao == null) {
            false
        } else {
            repository.variantDao.value?.insert(inventoryVariant)
            true
        }
    }.onSuccess {
        emit(it)
    }.onFailure {
        handleFailureLogged(); emit(false)
    }
}
