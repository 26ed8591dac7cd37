/*
 * Loads variants for stocktaking and inventory IDs given by the caller, with no filter conditions,
 * and passes the results to a VariantListCollector built with its default arguments.
 */
package app.stocktake.variant

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.list.StocktakeWorkVariantListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import inventory.sync.StocktakeFlagCheckJob
import inventory.sync.FetchStocktakeVariants

/**
 * 棚卸しID・在庫IDを指定してバリアントを取得するコルーチン。
 *
 * 失敗時は busy を false に戻し、エラーを ViewModel に渡す。
 *
 * @param viewModel 対象のViewModel
 * @param stocktakingId 棚卸しID
 * @param inventoryId 在庫ID
 */
suspend fun loadVariantsByIds(
    viewModel: StocktakeWorkVariantListViewModel,
    stocktakingId: Long,
    inventoryId: Long
) {
    // If checkReady fails, the call returns without touching busy or fetching anything.
    if (!viewModel.checkReady()) return
    viewModel.busy.value = true
    try {
        // The IDs come from the arguments, not from stocktakeItem, and the fetch runs on the IO
        // dispatcher.
        flow(FetchStocktakeVariants(stocktakingId, inventoryId, null, viewModel.repository))
            .flowOn(Dispatchers.IO)
            .collect(VariantListCollector(viewModel))
    } catch (e: Exception) {
        viewModel.busy.value = false
        viewModel.handleError(e)
    }
}
