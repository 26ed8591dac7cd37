/*
 * Watches a variant's config entry and the inventory master item of its stock together, and passes
 * each latest pair to a StockVariantCollector bound to the view model.
 */
package inventory.variant.show

import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.inventories.variant.show.InventoryVariantShowViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

class StockVariantLoader(
    private val viewModel: InventoryVariantShowViewModel,
    private val stock: Stock,
    private val variantId: Long,
) : suspend (CoroutineScope) -> Unit {

    /**
     * combine emits only after both flows have emitted. collectLatest cancels unfinished collector
     * work when a newer pair arrives.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // Pairs the variant with its inventory master and hands each pair to the collector.
        combine(
            viewModel.config.getById(variantId) as kotlinx.coroutines.flow.Flow<Any?>,
            viewModel.repository.observeItem(stock.inventoryMasterId) as kotlinx.coroutines.flow.Flow<Any?>,
            ::Pair
        ).collectLatest(StockVariantCollector(viewModel))
    }
}
