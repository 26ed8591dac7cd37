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
            // A page asked before the list reloaded its first page (findFinishingStocktake resets the count) is dropped.
            if (attemptCount != viewModel.attemptCount) return@collect
            loadStocktakings(viewModel, result)
        }
    } catch (e: Exception) {
        viewModel.busy.value = false
        viewModel.handleError(e)
    }
}

/**
 * Launch block of [StocktakeRefreshSuspend]: runs [stocktakeCreateAttempt] for [viewModel]. The trailing
 * Continuation parameter keeps the compiled lambda's constructor shape (callers pass null).
 */
class StocktakeCreateAttempt(
    private val viewModel: StocktakeListViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = stocktakeCreateAttempt(viewModel)
}
