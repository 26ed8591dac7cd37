/*
 * Collects the variants matching the view model's current filter, passing each emission to a
 * StockRemovalHandler for the stock.
 */
package app.inventory.variants

import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantFilter
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.inventories.variant.list.InventoryVariantListViewModel
import kotlinx.coroutines.flow.collectLatest

internal suspend fun applyFilterAction(viewModel: InventoryVariantListViewModel, stock: Stock) {
    // Returns early when no filter is held.
    val filter = viewModel.successMessage.d() as InventoryMasterVariantFilter? ?: return
    viewModel.dataSource.filterVariants(filter).collectLatest(StockRemovalHandler(stock, viewModel))
}
