/*
 * Runs two flows in sequence on the IO dispatcher. The stocktake produced by
 * CreateStocktakingCoroutine feeds into StocktakeLoader, and the loaded result goes to the
 * caller's collector.
 */
package inventory.sync

import inventory.logging.ErrorReporter
import com.norvirix.twics.inventorymanager.model.Stocktake
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class StocktakeLoadJob(
    val ownerRepository: ApiRequests,
    val stocktakeId: Long,
    val title: String,
    val updateType: String
) {
    // Creates the stocktake, then loads it again by the id it was given.
    suspend fun collect(collector: FlowCollector<Stocktake>) {
        val result = try {
            val createdStocktake = flow<Stocktake> {
                CreateStocktakingCoroutine(stocktakeId, title, updateType).collect(this)
            }.flowOn(Dispatchers.IO).first()
            val loadedStocktake = flow<Stocktake> {
                // Uses the created stocktake's id, not the stocktakeId field.
                StocktakeLoader(createdStocktake.id).collect(this)
            }.flowOn(Dispatchers.IO).first()
            loadedStocktake
        } catch (e: Throwable) {
            ErrorReporter.report()
            // An error from either step is reported, then rethrown, so nothing is emitted.
            throw e
        }
        collector.emit(result)
    }
}
