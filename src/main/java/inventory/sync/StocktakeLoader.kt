package inventory.sync

import inventory.logging.ErrorReporter
import api.ApiClient
import com.norvirix.twics.inventorymanager.model.Stocktake
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits one started stocktake; request failures are logged and rethrown to the collector.
 */
fun loadStocktake(id: Long): Flow<Stocktake> = flow {
    val res = runCatching { ApiClient.create("").startStocktaking(id) }
        .getOrElse {
            ErrorReporter.report()
            throw it
        }
    emit(res)
}
