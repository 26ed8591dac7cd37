/*
 * Fetches the first stocktake page through loadStocktakingsResult, then saves the id of the first
 * FINISHING stocktake as finishingId and, if one is found, disables creation and sets loading. A
 * fetch error clears busy and skips the search.
 */
package stocktake.ui

import com.norvirix.twics.inventorymanager.model.Stocktake
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListViewModel

/**
 * 精算中の棚卸しを検索するロジック
 */
suspend fun findFinishingStocktake(viewModel: StocktakeListViewModel) {
    if (!viewModel.checkReady()) return
    viewModel.busy.value = true

    try {
        // Reset to 1 so stocktakeCreateAttempt drops pages still arriving under an older count.
        viewModel.attemptCount = 1
        viewModel.apiRequests.fetchOrderPointFlow(1).collect { result ->
            loadStocktakingsResult(viewModel, result)
        }
    } catch (e: Exception) {
        viewModel.busy.value = false
        viewModel.handleError(e)
        return
    }

    try {
        val stocktakeList = viewModel.stocktakeList.value ?: emptyList()
        val finishing = stocktakeList.find { it.status == Stocktake.Status.FINISHING.value }
        viewModel.finishingId = finishing?.id

        if (finishing != null) {
            viewModel.canCreate.value = false
            viewModel.loading.value = true
        }
    } catch (e: Exception) {
        viewModel.busy.value = false
        viewModel.handleError(e)
    }
}
