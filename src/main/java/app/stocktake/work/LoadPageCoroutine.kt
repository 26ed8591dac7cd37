package app.stocktake.work

import app.inventory.search.SearchQuery
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkViewModel
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.getVariantList
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Loads page [page] of the selected stocktake's items matching [query] into the work list: page 1
 * replaces the list, later pages are appended. An empty page means the list is complete.
 * (Launched from Java like a coroutine body; [completion] is unused.)
 */
class LoadPageCoroutine(
    private val viewModel: StocktakeWorkViewModel,
    private val query: SearchQuery,
    private val page: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val stocktakeId = viewModel.selectedStocktake.value?.id ?: return
        val items = try {
            viewModel.stocktakeRepository.getVariantList(stocktakeId, query, page)
        } catch (e: Exception) {
            viewModel.handleError(e)
            return
        }
        val adapter = viewModel.stocktakeController
        if (adapter != null) {
            adapter.initList(if (page <= 1) items else adapter.items + items)
        }
        viewModel.hasMore = items.isNotEmpty()
        viewModel.hasMoreItems.value = viewModel.hasMore
        viewModel.isEmptyResult.value = page <= 1 && items.isEmpty()
    }
}
