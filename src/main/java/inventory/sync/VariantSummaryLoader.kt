/*
 * Looks up one InventoryVariantSummary by inventory id through the repository's evaluator and
 * emits it once. run forwards to load.
 */
package inventory.sync

import inventory.logging.ErrorReporter
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariantSummary
import kotlinx.coroutines.flow.FlowCollector

/**
 * 指定 ID のバリアント概要を読み込んで emit する。失敗時は記録して null を emit する。
 */
internal class VariantSummaryLoader(
    private val repository: SyncRunner,
    private val variantId: Long,
) {
    suspend fun load(collector: FlowCollector<InventoryVariantSummary?>) {
        val result = runCatching {
            // With no evaluator the safe call gives a successful null. Collectors therefore see
            // null for a missing evaluator, for a missing row and for a thrown lookup alike.
            repository.evaluator.value?.findByInventoryId(variantId)
        }
        if (result.isFailure) {
            ErrorReporter.report()
            collector.emit(null)
        } else {
            collector.emit(result.getOrNull())
        }
    }

    /** [load] under the name StockRefresh calls. */
    suspend fun run(collector: FlowCollector<InventoryVariantSummary?>) = load(collector)
}
