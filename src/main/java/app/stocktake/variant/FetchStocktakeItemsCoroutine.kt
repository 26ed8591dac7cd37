/*
 * Loads the stocktake variants for the view model's stocktake item, narrowed by the filter's API
 * conditions when there are any, and passes each result to a VariantListCollector created with
 * isFetching set to true. The fetch runs on the IO dispatcher, while collection stays on the
 * caller's context.
 */
package app.stocktake.variant

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.list.StocktakeWorkVariantListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import inventory.sync.FetchStocktakeVariants

/**
 * 現在のフィルタ条件でバリアントを取得するコルーチン。
 *
 * 条件が空の場合は条件なしで取得する。失敗時は busy を false に戻し、エラーを ViewModel に渡す。
 *
 * @param viewModel 対象のViewModel
 */
suspend fun fetchStocktakeItems(
    viewModel: StocktakeWorkVariantListViewModel
) {
    // If checkReady fails, the call returns without setting busy or fetching anything.
    if (!viewModel.checkReady()) return
    viewModel.busy.value = true
    try {
        val stocktakingId = viewModel.stocktakeItem.stocktakingId
        val inventoryId = viewModel.stocktakeItem.inventoryId
        val filter = viewModel.variantFilter.value
        // A null filter also yields null conditions, so the request is sent without conditions.
        val apiConditions = filter
            ?.createApiConditions()
            ?.takeIf { it.isNotEmpty() }
        flow(FetchStocktakeVariants(
            stocktakingId,
            inventoryId,
            filterConditions = apiConditions,
            repository = viewModel.repository
        )).flowOn(Dispatchers.IO)
            .collect(VariantListCollector(viewModel, isFetching = true))
    } catch (e: Exception) {
        viewModel.busy.value = false
        viewModel.handleError(e)
    }
}
