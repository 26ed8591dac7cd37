package inventory.sync

import inventory.logging.ErrorReporter
import api.ApiClient
import com.norvirix.twics.inventorymanager.model.Stocktakings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Emits exactly one listing; a failed request is logged and then rethrown, so collectors see the
 * original exception.
 */
fun loadStocktakings(months: Int): Flow<Stocktakings> = flow {
    val res = runCatching { ApiClient.create("").listStocktakings(months, emptyList()) }
        .getOrElse { 
            ErrorReporter.report()
            throw it 
        }
    emit(res)
}

/**
 * Loads one page of stocktakings into the collector; the request and its failure handling are
 * those of [loadStocktakings].
 */
class StocktakingLoader(private val page: Int) {
    suspend fun collectInto(collector: FlowCollector<Stocktakings>) {
        collector.emitAll(loadStocktakings(page))
    }
}
