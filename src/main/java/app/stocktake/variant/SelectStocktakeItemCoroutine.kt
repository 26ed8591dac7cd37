package app.stocktake.variant

import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.model.StocktakeItem
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.list.StocktakeWorkVariantListViewModel
import app.ui.callbacks.FilterItemsLoader
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

/**
 * 在庫アイテム選択時のコルーチン。
 *
 * 1. 渡された [item] を stocktakeItem にセット
 * 2. 2つの Flow を combine し、最新の値を collectLatest で処理
 *
 * @param viewModel 対象のViewModel
 * @param item 選択された棚卸しアイテム
 * @param stock 選択された在庫アイテム（inventoryMasterId 取得用）
 */
suspend fun selectStocktakeItem(
    viewModel: StocktakeWorkVariantListViewModel,
    item: StocktakeItem,
    stock: Stock
) {
    // Set before collecting so later calls read the newly selected item's ids.
    viewModel.stocktakeItem = item
    val inventoryMasterId = stock.inventoryMasterId

    val inventoryMasterFlow = viewModel.preferences.observeInventoryMaster(inventoryMasterId)

    val stocksFlow = viewModel.useCase.observeStocks(inventoryMasterId)

    // Each emission from either flow recombines both latest values; collectLatest cancels the
    // previous load when a newer value arrives.
    combine(
        stocksFlow,
        inventoryMasterFlow,
        { filter, items -> Pair(filter, items) }
    ).collectLatest(VariantListLoader(viewModel, inventoryMasterId))
}
