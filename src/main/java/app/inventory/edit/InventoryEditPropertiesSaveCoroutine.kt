/*
 * Saves edited inventory properties. It does nothing unless canSave passes, and sets loading
 * before a MapRequester runs on the IO dispatcher. Each emitted string is passed to
 * SignalUpdateAction. Any exception clears loading and goes to handleError.
 */
package app.inventory.edit

import inventory.sync.MapRequester

import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import java.util.HashMap
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class InventoryEditPropertiesSaveCoroutine(
    private val model: InventoryEditViewModel,
    private val propertiesPart: HashMap<*, *>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
    if (!model.canSave()) {
        return
    }

    model.loading.setValue(true)

    try {
        MapRequester().let {
            // The cast is unchecked, so non-String entries are not caught here.
            flow { it.request(propertiesPart as HashMap<String, String>, this) }.flowOn(Dispatchers.IO)
        }.let {
            // collectLatest cancels an unfinished action when a newer value arrives.
            it.collectLatest(
                SignalUpdateAction(model, null) as suspend (String) -> Unit
            )
        }
    } catch (e: Exception) {
        model.loading.setValue(false)
        model.handleError(e)
    }
}
}
