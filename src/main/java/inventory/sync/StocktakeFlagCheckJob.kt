/*
 * Calls bulkStocked for the stocktake and variant and emits true once it returns, ignoring the
 * response value.
 */
package inventory.sync

import inventory.logging.ErrorReporter
import api.ApiClient
import kotlinx.coroutines.flow.FlowCollector

class StocktakeFlagCheckJob(
    val stocktakeId: Long,
    val variantId: Long
) {
    suspend fun collect(collector: FlowCollector<Boolean>) {
        val result = try {
            ApiClient.get("").bulkStocked(stocktakeId, variantId)
            true
        } catch (e: Throwable) {
            ErrorReporter.report()
            // A failure is reported, then rethrown, so false is never emitted.
            throw e
        }
        collector.emit(result)
    }
}
