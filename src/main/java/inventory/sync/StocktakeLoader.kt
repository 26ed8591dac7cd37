/*
 * Starts a stocktaking through the API as a one-value flow; StocktakeLoader forwards it into a
 * given collector, so each collect call sends the start request again.
 */
package inventory.sync

import inventory.logging.ErrorReporter
import api.ApiClient
import com.norvirix.twics.inventorymanager.model.Stocktake
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.emitAll

fun loadStocktake(id: Long): Flow<Stocktake> = flow {
    val res = runCatching { ApiClient.create("").startStocktaking(id) }
        .getOrElse {
            ErrorReporter.report()
            // Rethrown after reporting, so the failure reaches the collector.
            throw it
        }
    emit(res)
}

/**
 * Starts the stocktake with [id] and hands the started one to the collector.
 */
class StocktakeLoader(private val id: Long) {
    suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Stocktake>) {
        collector.emitAll(loadStocktake(id))
    }
}
