package app.inventory.edit

import B7.ResultCollector
import O8.PlaceAttachmentAction

import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class InventoryEditLoadCoroutine(
    private val model: InventoryEditViewModel,
    private val key: String,
) {
    suspend fun execute() {

    // Loads the record for key from the repository in a flow run on IO.
    PlaceAttachmentAction(
        model.repository,
        key,
        null
    ).let {
        flow(it).flowOn(Dispatchers.IO)
    }.let {
        // Plain collect, not collectLatest, so every emitted result is delivered to the collector
        // in order.
        it.collect(
            ResultCollector(model, 8)
        )
    }

}
}
