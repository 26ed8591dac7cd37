/*
 * Decides whether a variant's stock has its master variant setting enabled. It looks up the stock
 * by the variant's inventory id, then the setting by that stock's master id, and emits false after
 * logging on any error.
 */
package inventory.sync

import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant
import com.norvirix.twics.inventorymanager.model.Stock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import inventory.logging.handleFailureLogged
/**
 * variant の在庫に紐づくマスタのバリアント設定が有効かどうかを流す。失敗時は false を流す。
 */
fun stockEnabled(repository: DataRepository, variant: InventoryVariant): Flow<Boolean> = flow {
    runCatching {
        // When no stock exists for the id, the block ends early with false.
        val stock = Stock.getByInventoryId(repository.context, variant.inventoryId.toInt()) ?: return@runCatching false
        // A missing local source or a missing setting also yields false.
        repository.localSource.value?.findSettingByInventoryMasterId(stock.inventoryMasterId)?.enabled ?: false
    }.onSuccess {
        emit(it)
    }.onFailure {
        handleFailureLogged(); emit(false)
    }
}
