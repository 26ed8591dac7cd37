package stocktake.ui

import com.norvirix.twics.inventorymanager.model.Stocktake
import com.norvirix.twics.inventorymanager.model.Stocktakings
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListViewModel

/**
 * Publishes the first page of stocktakings: the list replaces the current one, and the count and
 * the create permission come from the response (as StocktakingsLoadSuspend does). A fresh first page
 * lets the list's end load the next page again, even after an earlier empty page stopped paging.
 */
fun loadStocktakingsResult(viewModel: StocktakeListViewModel, result: Stocktakings) {
    viewModel.busy.value = false
    viewModel.isLoading.value = false
    viewModel.stocktakeList.value = result.stocktakings
    viewModel.inventoriesCount.value = result.inventoriesCount
    viewModel.canCreate.value = result.canCreateStocktaking ?: false
    viewModel.totalCount.value = result.total ?: result.stocktakings.size
    viewModel.canLoadMore.value = true
}

/**
 * Appends a further page to the loaded list; an empty page stops paging (as
 * StocktakingsLoadContinuation does). Nothing is appended before a first page was loaded.
 */
fun loadStocktakings(viewModel: StocktakeListViewModel, result: Stocktakings) {
    viewModel.busy.value = false
    viewModel.isLoading.value = false
    val current = viewModel.stocktakeList.value
    viewModel.stocktakeList.value = current?.plus(result.stocktakings)
    viewModel.canLoadMore.value = result.stocktakings.isNotEmpty()
}

/**
 * Takes a refetched stocktake (as StocktakeUpdateContinuation does): once it is stocked it replaces
 * its row, creation is allowed again and the finished notice is raised; while it is still
 * finishing, loading is set again so the screen refetches after another 30 s.
 */
fun updateStocktake(viewModel: StocktakeListViewModel, stocktake: Stocktake) {
    viewModel.busy.value = false
    viewModel.isLoading.value = false
    if (stocktake.status == Stocktake.Status.FINISHING.value) {
        viewModel.loading.value = true
        return
    }
    val list = viewModel.stocktakeList.value?.toMutableList() ?: mutableListOf()
    val index = list.indexOfFirst { it.id == stocktake.id }
    if (index >= 0) {
        list[index] = stocktake
        viewModel.stocktakeList.value = list
    }
    viewModel.finishingId = null
    viewModel.canCreate.value = true
    viewModel.finishedNotice.value = stocktake.status == Stocktake.Status.STOCKED.value
}
