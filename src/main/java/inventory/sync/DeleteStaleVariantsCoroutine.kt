/*
 * Deletes stale inventory variants between startTime and endTime, first on the server and then in
 * the local table, and emits one Boolean for the outcome. The remote call runs first, so if it
 * throws the local rows are left as they are. The local delete runs inside its own database
 * transaction and reuses the dao's pooled statement.
 */
package inventory.sync

import inventory.logging.ErrorReporter
import api.ApiClient
import kotlinx.coroutines.flow.FlowCollector

internal class DeleteStaleVariantsCoroutine(
    private val repository2: DataRepository,
    private val startTime: Long,
    private val endTime: Long
) {

    /**
     * Emits one Boolean: false when no dao exists, true after both deletes
     * succeed.
     * A failure (refused, not sent) is logged and thrown on to the caller, which says why.
     */
    suspend fun collectInto(collector: FlowCollector<Boolean>) {
        val result = runCatching {
            repository2.dao ?: return@runCatching false

            // The remote delete must finish without throwing before the local delete starts.
            val api = ApiClient.createService("")

            api.deleteInventoryVariant(
                startTime,
                endTime
            )

            val dao = repository2.dao
            if (dao != null) {
                // Blocking transaction calls are not allowed while a suspending Room transaction
                // is open.
                dao.database.assertNotSuspendingTransaction()

                val query = dao.insertAdapter.acquire()

                // Only startTime is bound, to the statement's first placeholder.
                query.bindLong(1, startTime)

                // The outer finally returns the statement to the adapter even when the transaction
                // throws.
                try {
                    dao.database.beginTransaction()
                    try {
                        query.executeUpdateDelete()
                        // Without this mark, endTransaction rolls the delete back.
                        dao.database.setTransactionSuccessful()
                    } finally {
                        dao.database.endTransaction()
                    }
                } finally {
                    dao.insertAdapter.release(query)
                }
            }

            true
        }

        if (result.isSuccess) {
            collector.emit(result.getOrNull() ?: false)
        } else {
            ErrorReporter.report(result.exceptionOrNull()); result.getOrThrow()
            collector.emit(false)
        }
    }
}
