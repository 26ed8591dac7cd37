package app.stocktake.work

import app.inventory.search.SearchQuery
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkViewModel
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.getStocktakePage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.Continuation

/**
 * Loads page [page] of the selected stocktake's items matching [query] into the work list through
 * [UpdateItemsCoroutine] (page 1 replaces the list and shows "Items: n" and, for no items, the empty
 * message; later pages are appended). An empty page means the list is complete.
 * (Launched from Java like a coroutine body; [completion] is unused.)
 */
class LoadPageCoroutine(
    private val viewModel: StocktakeWorkViewModel,
    private val query: SearchQuery,
    private val page: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = viewModel.mutex.withLock {
        // One load at a time, in the order they start (StocktakeWorkViewModel.executeQuery takes the
        // same mutex), so an earlier load can't land after a later one.
        val stocktakeId = viewModel.selectedStocktake.value?.id ?: return
        val stocktakePage = try {
            viewModel.stocktakeRepository.getStocktakePage(stocktakeId, query, page)
        } catch (e: Exception) {
            viewModel.handleError(e)
            return
        }
        UpdateItemsCoroutine(viewModel, page, null).invoke(stocktakePage, null)
        viewModel.hasMore = stocktakePage.first?.stocktakingItems.orEmpty().isNotEmpty()
        viewModel.hasMoreItems.value = viewModel.hasMore
    }
}
