package inventory.sync

import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant
import kotlinx.coroutines.flow.FlowCollector

/**
 * The delete of one variant of a stock as a flow block: the server delete, then the local soft
 * delete (DeleteStaleVariantsCoroutine); one emission, true when both went through. Deleting a
 * variant takes its quantity out of the stock's (logical) quantity, which the next sync brings
 * back from the server.
 */
@Suppress("FunctionName")
fun UpdateVariantLogicalQuantity(
    repository: DatabaseRepository,
    inventoryId: Long,
    variant: InventoryVariant
): suspend FlowCollector<Boolean>.() -> Unit = {
    DeleteStaleVariantsCoroutine(DataRepository(repository.context), variant.id, inventoryId).collectInto(this)
}
