/*
 * Emits the variants stored locally for one inventory id, read directly from the dao.
 */
package inventory.sync

import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import inventory.logging.handleFailureLogged
/**
 * inventoryId に対応する InventoryVariant の一覧を流す。
 * dao が無い場合は null、失敗時も null を流す。
 */
fun loadVariants(repository: DataRepository, inventoryId: Long): Flow<List<InventoryVariant>?> = flow {
    runCatching {
        // A missing dao and a thrown error both emit null, so a collector cannot tell them apart,
        // while an empty result stays an empty list.
        repository.dao?.findByInventoryId(inventoryId)
    }.onSuccess {
        emit(it)
    }.onFailure {
        handleFailureLogged(); emit(null)
    }
}
