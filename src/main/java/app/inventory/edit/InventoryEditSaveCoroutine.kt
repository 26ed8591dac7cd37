/*
 * Saves the inventory edit. It does nothing unless canSave passes, and sets loading before a
 * PlaceFetcher flow runs on IO. Each emitted Place list goes to ReplaceAttachmentsAction.
 * Exceptions clear loading and reach handleError.
 */
package app.inventory.edit

import inventory.sync.PlaceFetcher
import com.norvirix.twics.inventorymanager.model.Place

import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun inventoryEditSaveCoroutine(
    model: InventoryEditViewModel
) {
    if (!model.canSave()) {
        return
    }

    model.loading.setValue(true)

    try {
        PlaceFetcher(
            2,
            null
        ).let {
            flow(it).flowOn(Dispatchers.IO)
        }.let {
            // A newer list cancels handling of the previous one.
            it.collectLatest(
                ReplaceAttachmentsAction(model, null) as suspend (List<Place>) -> Unit
            )
        }
    } catch (e: Exception) {
        model.loading.setValue(false)
        model.handleError(e)
    }
}
