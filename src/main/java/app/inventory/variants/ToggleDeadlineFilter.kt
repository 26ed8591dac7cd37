/*
 * Flips the current filter's deadline flag and saves it, collecting the save result with a
 * StockRemovalRetry.
 */
package app.inventory.variants

import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantFilter
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.inventories.variant.list.InventoryVariantListViewModel
import kotlinx.coroutines.flow.collectLatest

internal suspend fun toggleDeadlineFilter(
    viewModel: InventoryVariantListViewModel, stock: Stock
) {
    // Returns early when no filter is held.
    val filter = viewModel.successMessage.d() as InventoryMasterVariantFilter? ?: return
    // A null flag counts as false, so it becomes true.
    filter.filterDeadlineFlag = !(filter.filterDeadlineFlag ?: false)
    viewModel.dataSource.updateFilter(filter).collectLatest(StockRemovalRetry(stock, viewModel))
}
