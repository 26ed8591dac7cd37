/*
 * Observes the items that match the view model's current variant filter and hands each emission,
 * together with the selected stock, to a StockFilterCollector.
 */
package app.stocktake.variant

import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.list.StocktakeWorkVariantListViewModel
import kotlinx.coroutines.flow.collectLatest

/**
 * フィルタが設定されていれば、その絞り込み結果を最新の値ごとに処理するコルーチン。
 *
 * @param viewModel 対象のViewModel
 * @param stock 選択された在庫アイテム
 */
suspend fun applyStockFilter(
    viewModel: StocktakeWorkVariantListViewModel,
    stock: Stock
) {
    val variantFilter = viewModel.variantFilter.value ?: return
    // collectLatest cancels the handling of an older emission as soon as a newer one arrives.
    viewModel.preferences.observeFilteredItems(variantFilter)
        .collectLatest(StockFilterCollector(viewModel, stock))
}
