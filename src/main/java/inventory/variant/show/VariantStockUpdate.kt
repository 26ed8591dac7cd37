package inventory.variant.show

import com.norvirix.twics.inventorymanager.ui.inventories.variant.show.InventoryVariantShowViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Dispatchers as I_2
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant

/**
 * Loads a variant into the model. It does nothing unless checkReady passes, and busy is set before
 * loading starts.
 */
suspend fun refreshVariant(
    model: InventoryVariantShowViewModel,
    stockId: Long,
    variantId: Long
)

{

    if (!model.checkReady()) {
        return
    }

    model.busy.setValue(true)
    (model.config
        .getById(
            variantId
        ) as kotlinx.coroutines.flow.Flow<InventoryVariant?>)
        .flowOn(I_2.IO)
        .collect { variant ->
            // The load is over whether or not the variant was found; a found one is redrawn.
            model.busy.setValue(false)
            if (variant != null) model.stockData.value = variant
        }

}

/**
 * The variant screen's delete (VariantShowRunnable's default kind, after the 'Delete variant' confirm):
 * the variant [variantId] of the stock with [inventoryId] is deleted on the server and here, and the
 * first commit's ShowDoneCollector reports it (isLoading: the screen says so, syncs and closes).
 */
class VariantStockUpdate(
    private val model: InventoryVariantShowViewModel,
    private val inventoryId: Long,
    private val variantId: Long,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        model.busy.value = true
        kotlinx.coroutines.flow.flow<Boolean> {
            inventory.sync.DeleteStaleVariantsCoroutine(inventory.sync.DataRepository(model.repository.context), variantId, inventoryId).collectInto(this)
        }.flowOn(I_2.IO)
            // A delete the server refused or that was not sent ends the busy state and shows the
            // view model's error (the screen's error dialog), not 'The variant was deleted.'.
            .catch { model.busy.value = false; model.handleError(it) }
            .collect { ShowDoneCollector(model, null).invoke(it, null) }
    }
}
