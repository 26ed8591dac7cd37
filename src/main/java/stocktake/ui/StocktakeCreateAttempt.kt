package stocktake.ui

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListViewModel

/**
 * 取得回数を増やして棚卸し一覧を取得するロジック
 */
suspend fun stocktakeCreateAttempt(viewModel: StocktakeListViewModel) {
    if (!viewModel.checkReady()) return
    viewModel.busy.value = true

    try {
        // Pre-increment, so after findFinishingStocktake sets 1 the first call here sends 2, and
        // each later call sends one more.
        val attemptCount = ++viewModel.attemptCount
        viewModel.apiRequests.fetchOrderPointFlow(attemptCount).collect { result ->
            loadStocktakings(viewModel, result)
        }
    } catch (e: Exception) {
        viewModel.busy.value = false
        viewModel.handleError(e)
    }
}
