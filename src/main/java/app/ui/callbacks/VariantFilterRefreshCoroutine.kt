/*
 * Sends one filter to the repository's update call and passes each emitted result to a
 * SaveCompletedSetter on the view model, cancelling a setter call still running when a newer
 * result arrives.
 */
package app.ui.callbacks

import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantFilter
import com.norvirix.twics.inventorymanager.ui.inventories.variant.filter.InventoryVariantFilterViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class VariantFilterRefreshCoroutine(val viewModel: InventoryVariantFilterViewModel, val filter: InventoryMasterVariantFilter) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = viewModel.filterRepository.updateFilter(filter)
        flow.collectLatest(SaveCompletedSetter(viewModel))
    }
}
