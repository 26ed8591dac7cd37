package app.inventory.edit

import O8.MapRequester

import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import java.util.HashMap

suspend fun inventoryEditPropertiesSaveCoroutine(
    model: InventoryEditViewModel,
    propertiesPart: HashMap<*, *>
) {
    // Skips the save entirely when the model refuses, leaving loading untouched.
    if (!model.canSave()) {
        return
    }

    model.loading.setValue(true)

    try {
        MapRequester(
            propertiesPart,
            null
        ).let {
            // Sends the properties map off the main thread; collectLatest drops unfinished
            // handling when a newer value arrives.
            flow(it).flowOn(Dispatchers.IO)
        }.let {
            it.collectLatest(
                SignalUpdateAction(model, null)
            )
        }
    } catch (e: Exception) {
        // Failure clears loading before reporting, so the screen is not left busy after an error.
        model.loading.setValue(false)
        model.handleError(e)
    }
}
