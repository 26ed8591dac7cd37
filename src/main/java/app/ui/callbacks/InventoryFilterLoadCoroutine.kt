/*
 * Loads one filter through the view model's filter repository and hands each emitted value to a
 * FilterLoadingSetter; collectLatest cancels a setter call still running once a newer value
 * arrives.
 */
package app.ui.callbacks

import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantFilter
import com.norvirix.twics.inventorymanager.ui.inventories.variant.filter.InventoryVariantFilterViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class InventoryFilterLoadCoroutine(val threadSafeDataStore: InventoryVariantFilterViewModel, val filter: InventoryMasterVariantFilter) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = threadSafeDataStore.filterRepository.loadFilter(filter)
        val setter = FilterLoadingSetter(threadSafeDataStore)
        flow.collectLatest(setter)
    }
}
