package inventory.sync

import inventory.logging.ErrorReporter
import api.ApiClient
import com.norvirix.twics.inventorymanager.model.Stocktakings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits exactly one listing; a failed request is logged and then rethrown, so collectors see the
 * original exception.
 */
fun loadStocktakings(months: Int): Flow<Stocktakings> = flow {
    val res = runCatching { ApiClient.create("").listStocktakings(months, null) }
        .getOrElse { 
            ErrorReporter.report()
            throw it 
        }
    emit(res)
}
