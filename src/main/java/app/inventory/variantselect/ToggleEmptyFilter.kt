/*
 * Flips the empty filter flag, counting null as false, saves the filter, and for each save
 * emission flushes the event bus and reloads the stock.
 */
package app.inventory.variantselect

import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.fromselect.FromVariantSelectViewModel
import kotlinx.coroutines.flow.collectLatest

internal suspend fun FromVariantSelectViewModel.toggleEmptyFilter(stock: Stock) {
    // When d() yields null, the call returns without saving.
    selectedVariants.d()?.let { filter ->
        filter.filterEmptyFlag = !(filter.filterEmptyFlag ?: false)
        dataSource.saveFilter(filter).collectLatest {
            EventBus.flush(Unit)
            stock.reloadAsync(this)
        }
    }
}
