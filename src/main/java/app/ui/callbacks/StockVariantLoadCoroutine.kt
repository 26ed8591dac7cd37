/*
 * Watches the variants and filters of one inventory master, merges their latest values with a
 * VariantFilterCombiner, and passes each merged value to a FilterSaver bound to that same master.
 */
package app.ui.callbacks

import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.inventories.variant.filter.InventoryVariantFilterViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

class StockVariantLoadCoroutine(val inventoryManager: Stock, val variant: InventoryVariantFilterViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val masterId = inventoryManager.inventoryMasterId
        val filtersFlow = variant.filterRepository.observeFilters(masterId)
        val everFlow = variant.variantRepository.observeVariants(masterId)
        // combine emits nothing until both flows have emitted once, then re-emits on each new
        // value from either, with variants as first argument and filters as second.
        val combined = combine(everFlow, filtersFlow, VariantFilterCombiner(0))
        val saver = FilterSaver(masterId, variant)
        combined.collectLatest(saver)
    }
}
