package inventory.sync

import variant.InputHost
import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantFilter
import kotlinx.coroutines.flow.flow

// Emits true on success, also when no DAO is available; false after an error.
fun deleteVariantsByFilter(
    holder: InputHost,
    variantFilter: InventoryMasterVariantFilter
) = flow {
    // The safe call skips the delete when the DAO is absent, which still counts as success and
    // emits true.
    runCatching {
        holder.filterDao.value?.delete(variantFilter)
    }.onSuccess {
        emit(true)
    }.onFailure {
        reportError(it)
        emit(false)
    }
}
