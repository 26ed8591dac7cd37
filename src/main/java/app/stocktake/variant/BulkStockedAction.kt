package app.stocktake.variant

import com.norvirix.twics.inventorymanager.model.StocktakeItem
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.list.StocktakeWorkVariantListViewModel
import androidx.lifecycle.viewModelScope
import inventory.sync.StocktakeFlagCheckJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * The variant list menu's confirmed bulk action (app.listeners.MenuClickListener): every variant of
 * the shown stocktake item is marked counted on the server (bulk_stocked), then the list's message
 * gets the stocked status, whose observer (StocktakeWorkVariantStatusToastHandler) shows the toast
 * and reloads the list. A failure goes to the view model's error handling.
 */
object BulkStockedAction {
    @JvmStatic
    fun markAllStocked(viewModel: StocktakeWorkVariantListViewModel) {
        if (!viewModel.checkReady()) return
        val item = viewModel.getStocktakeItem()
        viewModel.viewModelScope.launch {
            viewModel.isLoading.value = true
            try {
                flow<Boolean> { StocktakeFlagCheckJob(item.stocktakingId, item.inventoryId).collect(this) }
                    .flowOn(Dispatchers.IO)
                    .collect { done -> if (done) viewModel.message.value = StocktakeItem.Status.STOCKED.value }
            } catch (e: Exception) {
                viewModel.handleError(e)
            } finally {
                viewModel.isLoading.value = false
            }
        }
    }
}
