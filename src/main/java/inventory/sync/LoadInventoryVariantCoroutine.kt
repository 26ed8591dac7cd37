/*
 * Looks up one variant by id through the DAO and emits it. Null is emitted when the DAO is absent,
 * or after reporting an exception.
 */
package inventory.sync

import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant
import kotlinx.coroutines.flow.FlowCollector
import inventory.logging.ErrorReporter
/**
 * DataRepository: 在庫連動情報を取得する
 */
suspend fun DataRepository.loadInventoryVariant(collector: FlowCollector<InventoryVariant?>, id: Long) {
    runCatching {
        dao?.findById(id)
    }.onSuccess {
        collector.emit(it)
    }.onFailure {
        ErrorReporter.captureException()
        collector.emit(null)
    }
}
