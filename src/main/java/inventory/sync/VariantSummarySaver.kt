/*
 * Upserts one InventoryVariantSummary inside an explicit transaction on the evaluator's db, then
 * emits true. It emits false when there is no evaluator or when any step throws.
 */
package inventory.sync

import inventory.logging.ErrorReporter
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariantSummary
import kotlinx.coroutines.flow.FlowCollector

/**
 * バリアント概要を保存し、結果を emit する。失敗時は記録して false を emit する。
 */
internal class VariantSummarySaver(
    private val repository: SyncRunner,
    private val summary: InventoryVariantSummary,
) {
    suspend fun save(collector: FlowCollector<Boolean?>) {
        val outcome = runCatching {
            val dao = repository.evaluator.value
            // With no evaluator nothing is written, and the false emitted is the same value a
            // failure gives.
            if (dao == null) {
                false
            } else {
                // トランザクション内で挿入する
                val db = dao.db
                // This check runs before beginTransaction, so if it throws, no transaction is left
                // open.
                db.assertNotSuspendingTransaction()
                db.beginTransaction()
                try {
                    dao.adapter.upsert(summary)
                    db.setTransactionSuccessful()
                } finally {
                    // Runs even when upsert throws. The transaction commits only if
                    // setTransactionSuccessful was reached, and the exception still reaches
                    // runCatching.
                    db.endTransaction()
                }
                true
            }
        }
        if (outcome.isFailure) {
            ErrorReporter.report()
            collector.emit(false)
        } else {
            collector.emit(outcome.getOrNull())
        }
    }
}
