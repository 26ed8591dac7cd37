package inventory.sync

import api.ApiClient
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant
import com.norvirix.twics.inventorymanager.model.InventoryVariantsBulkUpdateData
import inventory.logging.ErrorReporter
import kotlinx.coroutines.flow.FlowCollector

/**
 * The save of one variant of a stock, as edited on the variant screen, as a flow block: the
 * server's bulk update, then the local row; one emission, true when both went through. A failure
 * (refused, not sent) is logged and thrown on to the caller, which says why.
 */
@Suppress("FunctionName")
fun UpdateVariantLogicalQuantity(
    repository: DatabaseRepository,
    inventoryId: Long,
    variant: InventoryVariant
): suspend FlowCollector<Boolean>.() -> Unit = {
    emit(runCatching {
        ApiClient.createService("").bulkUpdateInventoryVariants(InventoryVariantsBulkUpdateData(inventoryId, listOf(variant)))
        DataRepository(repository.context).dao.insert(variant)
        true
    }.getOrElse { ErrorReporter.report(it); throw it })
}
