package app.stocktake.work

import com.norvirix.twics.inventorymanager.model.StocktakeItem
import com.norvirix.twics.inventorymanager.model.StocktakeItemInventoryVariant
import com.norvirix.twics.inventorymanager.model.StocktakingItemInventoryVariantStockedData
import com.norvirix.twics.inventorymanager.model.StocktakingItemStockedData
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * A variant's count was saved: the status sent is posted as the scan result, which shows the
 * stocked/restocked toast and reloads the work list (StocktakeStatusObserver).
 */
class StatusLambda(
    private val viewModel: StocktakeWorkViewModel,
    private val request: StocktakingItemInventoryVariantStockedData,
) : FlowCollector<StocktakeItemInventoryVariant> {
    override suspend fun emit(value: StocktakeItemInventoryVariant) {
        viewModel.busy.value = false
        viewModel.scanResult.value = request.variant.stocktakingStatus
    }
}

/** An item's count was saved: the status sent is posted as the scan result (as [StatusLambda]). */
class LoadReceivingDetailsCoroutine(
    private val viewModel: StocktakeWorkViewModel,
    private val request: StocktakingItemStockedData,
) : FlowCollector<StocktakeItem> {
    override suspend fun emit(value: StocktakeItem) {
        viewModel.busy.value = false
        viewModel.scanResult.value = request.stocktakingItem.stocktakingStatus
    }
}
