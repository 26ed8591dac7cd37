package app.inventory.edit

import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel
import inventory.sync.AttachmentLoader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class InventoryEditLoadCoroutine(
    private val model: InventoryEditViewModel,
    private val key: String,
) {
    suspend fun execute() {

    // Loads the record for key from the repository in a flow run on IO.
    AttachmentLoader(
        model.repository,
        key
    ).let {
        flow { it.load(this) }.flowOn(Dispatchers.IO)
    }.let {
        // Plain collect, not collectLatest, so every emitted result is delivered to the collector
        // in order.
        it.collect { attachments ->
            if (attachments != null) {
                model.attachmentsData.value = attachments
            }
        }
    }
    // The device keeps only the unsynced attachments: the server's stored ones are listed too, so
    // they show and can be deleted here.
    showscreen.withStoredAttachments(key, model.attachmentsData.value ?: emptyList())?.let { model.attachmentsData.value = it }

    }
}
