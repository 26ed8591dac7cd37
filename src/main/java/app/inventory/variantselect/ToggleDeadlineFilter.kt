/*
 * Flips the deadline filter flag, counting null as false, saves the filter, and for each save
 * emission flushes the event bus and refreshes the stock.
 */
package app.inventory.variantselect

import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.fromselect.FromVariantSelectViewModel
import kotlinx.coroutines.flow.collectLatest

internal suspend fun FromVariantSelectViewModel.toggleDeadlineFilter(stock: Stock) {
    // When d() yields null, nothing is flipped or saved.
    selectedVariants.d()?.let { filter ->
        filter.filterDeadlineFlag = !(filter.filterDeadlineFlag ?: false)
        dataSource.saveFilter(filter).collectLatest {
            EventBus.flush(Unit)
            stock.refreshAsync(this)
        }
    }
}
