package inventoryedit

import app.inventory.edit.inventoryEditSaveCoroutine
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The edit screen's first load, launched at the end of its onCreate once the fields are set from
 * the stock (loadStock has already launched the attachments' load): the stored places, fetched
 * from the server by inventoryEditSaveCoroutine into the view model's places (ReplaceAttachmentsAction),
 * so that saving with a place that exists does not ask about it as a new place (validatePlace).
 */
class InitialLoadTask(
    private val model: InventoryEditViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        inventoryEditSaveCoroutine(model)
    }
}
