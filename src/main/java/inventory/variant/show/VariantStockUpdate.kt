package inventory.variant.show

import com.norvirix.twics.inventorymanager.ui.inventories.variant.show.InventoryVariantShowViewModel
import kotlinx.coroutines.flow.flowOn
import md.I_2
import pd.O_2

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
    model.repository
        .loadVariant(
            variantId,
            stockId
        )
        .flowOn(I_2.b)
        .let { O_2.f(it, StockFlowCollector(model)) }
}
