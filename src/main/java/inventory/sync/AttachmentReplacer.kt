package inventory.sync

import inventory.logging.ErrorReporter
import com.norvirix.twics.inventorymanager.model.InventoryAttachment
import kotlinx.coroutines.flow.FlowCollector
import app.dispatch6.SharedPrefs

/**
 * common_id の添付ファイルを置き換え、結果を emit する。失敗時は記録して false を emit する。
 */
internal class AttachmentReplacer(
    private val provider: SharedPrefs,
    private val commonId: String,
    private val attachments: List<InventoryAttachment>,
) {
    /** The replacement as a cold flow: collecting it runs [replace] and emits its outcome. */
    fun flow(): kotlinx.coroutines.flow.Flow<Boolean?> = kotlinx.coroutines.flow.flow { replace(this) }

    suspend fun replace(collector: FlowCollector<Boolean?>) {
        val outcome = runCatching {
            // 既存削除 → 一括 INSERT
            provider.context.contentResolver.delete(
                provider.uri,
                "common_id = ?",
                arrayOf(commonId),
            )
            // Delete and bulkInsert are separate calls with no shared transaction, so if
            // bulkInsert throws, the old rows are already gone and false is emitted.
            provider.context.contentResolver.bulkInsert(
                provider.uri,
                attachments.map { it.toContentValues(commonId) }.toTypedArray(),
            )
            // An empty attachments list still returns true, leaving no rows for commonId.
            true
        }
        if (outcome.isFailure) {
            ErrorReporter.report()
            collector.emit(false)
        } else {
            collector.emit(outcome.getOrNull())
        }
    }
}
