package inventory.sync

import api.ApiClient
import com.norvirix.twics.inventorymanager.model.InventoryVariantSuggestion
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import inventory.logging.ErrorReporter
/**
 * DataRepository: 在庫連動情報の提案を読み込む
 */
suspend fun DataRepository.loadVariantSuggestion(collector: FlowCollector<InventoryVariantSuggestion?>, inventoryId: Long, baseValues: String) {
    // Any failure is reported and turned into a null emission, so collectors cannot tell an error
    // from an empty suggestion.
    runCatching {
        val result: InventoryVariantSuggestion? = ApiClient.create("").suggestInventoryVariantAssignment(inventoryId, baseValues)
        result
    }.onSuccess {
        collector.emit(it)
    }.onFailure {
        ErrorReporter.captureException()
        collector.emit(null)
    }
}

/**
 * The variant assignment suggestion for [inventoryId] and the base values as a cold flow on the IO
 * dispatcher: one emission, null when the request failed (see [loadVariantSuggestion]).
 */
@Suppress("FunctionName")
fun LoadVariantSuggestionCoroutine(inventoryId: Long, baseValues: String): kotlinx.coroutines.flow.Flow<InventoryVariantSuggestion?> =
    kotlinx.coroutines.flow.flow<InventoryVariantSuggestion?> {
        DataRepository(com.norvirix.twics.inventorymanager.InventoryManagerApplication.appContext)
            .loadVariantSuggestion(this, inventoryId, baseValues)
    }.flowOn(kotlinx.coroutines.Dispatchers.IO)
