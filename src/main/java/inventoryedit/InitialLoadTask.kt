package inventoryedit

import app.inventory.edit.InventoryEditLoadCoroutine
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The edit screen's first load, once its fields are set from the stock: the stock's attachments
 * (by common id) go into the view model. A stock that has no common id yet (a new one) has none.
 */
class InitialLoadTask(
    private val model: InventoryEditViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val commonId: String = model.stock.getCommonId() ?: return
        InventoryEditLoadCoroutine(model, commonId).execute()
    }
}
