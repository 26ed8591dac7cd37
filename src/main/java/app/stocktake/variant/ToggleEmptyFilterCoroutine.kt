/*
 * Flips the empty-input flag on the shared filter object, publishes the filter again and saves it,
 * handing each emission of the save to an EmptyFilterCollector.
 */
package app.stocktake.variant

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.list.StocktakeWorkVariantListViewModel
import kotlinx.coroutines.flow.collectLatest

/**
 * 未入力フィルターを切り替えるコルーチン。
 *
 * フラグを反転してフィルタを更新し、saveFilter の結果を最新の値ごとに処理する。
 *
 * @param viewModel 対象のViewModel
 */
suspend fun toggleEmptyFilter(viewModel: StocktakeWorkVariantListViewModel) {
    val variantFilter = viewModel.variantFilter.value ?: return
    // A null flag is treated as false, so the first toggle makes it true.
    variantFilter.filterEmptyFlag = !(variantFilter.filterEmptyFlag ?: false)
    viewModel.variantFilter.value = variantFilter
    viewModel.preferences.saveFilter(variantFilter).collectLatest(
        EmptyFilterCollector(viewModel)
    )
}
