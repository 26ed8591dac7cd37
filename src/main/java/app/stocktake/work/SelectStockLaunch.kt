package app.stocktake.work

import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkViewModel
import inventory.sync.FetchStocktakeItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

/**
 * Launch block of the work list's row tap (app/inventory/labels/DispatchLambda kind 28): the
 * stocktake item of the tapped [stock] is read from the server and handed to [SelectItemCoroutine]
 * (no variant), which publishes it for the action view.
 */
class SelectStockLaunch(
    private val viewModel: StocktakeWorkViewModel,
    private val stock: Stock,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.selectStock(stock)
}

/**
 * As [saveStock] for a stock without a variant: nothing happens when the screen is not ready or no
 * stocktake is selected; a failed request ends loading and shows the error.
 */
suspend fun StocktakeWorkViewModel.selectStock(stock: Stock) {
    if (!checkReady()) return
    val stocktake = selectedStocktake.value ?: return
    busy.value = true
    try {
        FetchStocktakeItem(stocktake.id, stock.inventoryId)
            .flowOn(Dispatchers.IO)
            .collect(SelectItemCoroutine(this, stock, null, null).asFlowCollector())
        busy.value = false
    } catch (e: Exception) {
        busy.value = false
        handleError(e)
    }
}
