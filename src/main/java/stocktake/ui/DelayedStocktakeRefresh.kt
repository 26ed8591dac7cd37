package stocktake.ui

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.emitAll
import inventory.sync.fetchStocktake

/**
 * 30秒待ってから精算中の棚卸しを再取得するロジック
 */
suspend fun delayedStocktakeRefresh(viewModel: StocktakeListViewModel) {
    // Waits 30000 ms (30 s) first; if the calling scope is cancelled during the wait, the refresh
    // never runs.
    delay(30000)
    if (!viewModel.checkReady()) return

    viewModel.busy.value = true
    viewModel.loading.value = false

    // With no finishing id this returns here, after busy has already been set to true.
    // Busy is cleared again first, so the screen does not stay busy.
    if (viewModel.finishingId == null) viewModel.busy.value = false
    val finishingId = viewModel.finishingId ?: return
    try {
        // The fetch runs on Dispatchers.IO, while collecting and updating the view model stay in
        // the caller's context.
        flow {
            emitAll(fetchStocktake(finishingId))
        }.flowOn(Dispatchers.IO).collect { stocktake ->
            updateStocktake(viewModel, stocktake)
        }
    } catch (e: Exception) {
        viewModel.busy.value = false
        viewModel.handleError(e)
    }
}
