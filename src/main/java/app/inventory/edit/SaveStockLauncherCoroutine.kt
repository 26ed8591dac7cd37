/*
 * Runs the stock save as a flow: SaveStockWithPhotoCoroutine emits at most one success flag,
 * exceptions thrown upstream go to StocktakeSuspendLambda, and the flag goes to PostBooleanAction.
 */
package app.inventory.edit

import android.app.Activity
import app.stocktake.flow.StocktakeSuspendLambda
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SaveStockLauncherCoroutine(
    private val model: InventoryEditViewModel,
    private val stock: Stock,
    private val activity: Activity,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun execute() {
        // flowOn moves only the upstream save onto IO, so catch and the collecting action run in
        // the context that called execute.
        flow<Boolean> { SaveStockWithPhotoCoroutine(model, stock, activity)(this) }.flowOn(Dispatchers.IO)
            .catch { e -> StocktakeSuspendLambda(2).invoke(this, e) }
            .collectLatest(PostBooleanAction(model, null) as suspend (Boolean) -> Unit)
    }
}
