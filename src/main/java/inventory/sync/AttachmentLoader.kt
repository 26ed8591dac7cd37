/*
 * Queries the content provider at provider.uri for rows whose common_id column matches, turns each
 * cursor row into an InventoryAttachment, and hands the whole list to the flow collector in one
 * emit. run only forwards to load, so both names take the same path.
 */
package inventory.sync

import inventory.logging.ErrorReporter
import com.norvirix.twics.inventorymanager.model.InventoryAttachment
import kotlinx.coroutines.flow.FlowCollector
import app.dispatch6.SharedPrefs

/**
 * common_id に一致する添付ファイルを読み込んで emit する。失敗時は記録して null を emit する。
 */
internal class AttachmentLoader(
    private val provider: SharedPrefs,
    private val commonId: String,
) {
    suspend fun load(collector: FlowCollector<List<InventoryAttachment>?>) {
        val outcome = runCatching {
            // query can return null instead of a cursor; ?.use then skips the mapping and the
            // outcome is a success holding null. use also closes the cursor if a row mapping
            // throws.
            provider.context.contentResolver.query(
                provider.uri,
                null,
                "common_id = ?",
                arrayOf(commonId),
                null,
            )?.use { cursor ->
                buildList {
                    // An empty cursor yields an empty list, not null.
                    while (cursor.moveToNext()) {
                        add(InventoryAttachment.mapAttachment(cursor))
                    }
                }
            }
        }
        // A throw from the query or any row drops the partly built list.
        if (outcome.isFailure) {
            ErrorReporter.report()
            collector.emit(null)
        } else {
            // This is either the mapped list or null when query returned no cursor.
            collector.emit(outcome.getOrNull())
        }
    }

    /** [load] under the name the stock detail screen's loader (StockLoader) calls. */
    suspend fun run(collector: FlowCollector<List<InventoryAttachment>?>) = load(collector)
}
