/*
 * Builds a cold flow that asks the API client to create a stocktaking and emits the created one
 * once. The class keeps the same three arguments and forwards collect to that flow.
 */
package inventory.sync

import api.ApiClient
import com.norvirix.twics.inventorymanager.model.CreateStocktakingData
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.emitAll

fun createStocktakingCoroutine(
    storeId: Long,
    stocktakingName: String,
    note: String
) = flow {
    val stocktaking = runCatching {
        ApiClient.getInstance("")
            .createStocktaking(
                CreateStocktakingData(
                    companyId = storeId,
                    title = stocktakingName,
                    updateType = note
                )
            )
    }.getOrElse { throwable ->
        reportError(throwable)
        // The error is reported and then rethrown, so collectors get the exception and no value is
        // emitted.
        throw throwable
    }
    emit(stocktaking)
}

/**
 * Creates the stocktaking and hands the created one to the collector.
 */
class CreateStocktakingCoroutine(
    private val storeId: Long,
    private val stocktakingName: String,
    private val note: String,
) {
    suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<com.norvirix.twics.inventorymanager.model.Stocktake>) {
        // Each call starts a new request, because the flow is cold.
        collector.emitAll(createStocktakingCoroutine(storeId, stocktakingName, note))
    }
}
