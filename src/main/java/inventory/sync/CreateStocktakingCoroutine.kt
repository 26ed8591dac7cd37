package inventory.sync

import api.ApiClient
import com.norvirix.twics.inventorymanager.model.CreateStocktakingData
import kotlinx.coroutines.flow.flow

/**
 * Emits the created stocktaking once, or throws after reporting the error.
 */
fun createStocktakingCoroutine(
    storeId: Long,
    stocktakingName: String,
    note: String
) = flow {
    val stocktaking = runCatching {
        ApiClient.getInstance("")
            .createStocktaking(
                CreateStocktakingData(
                    stockLocationId = storeId,
                    stocktakingName = stocktakingName,
                    note = note
                )
            )
    }.getOrElse { throwable ->
        reportError(throwable)
        // Rethrowing after reporting means collectors see the failure as an exception; nothing is
        // emitted on error.
        throw throwable
    }
    emit(stocktaking)
}
