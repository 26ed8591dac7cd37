/*
 * Runs the stocktake check. It returns early unless the view model is ready, then marks it busy
 * and, when the Stocktake feature is enabled, collects the order point flow into
 * InventoryShowStocktakeCheck.
 */
package app.inventory.show

import app.binding.AccountFeature
import com.norvirix.twics.inventorymanager.ui.inventories.show.InventoryShowViewModel
import inventory.sync.ApiRequests
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.collectLatest

internal class StocktakeCheck(private val model: InventoryShowViewModel) {
    suspend fun run() {
        if (!model.checkReady()) {
            return
        }
        model.busy.value = true
        try {
            if (model.featureFlags.isEnabled(AccountFeature.Stocktake)) {
                ApiRequests.fetchOrderPointFlow(1).collectLatest(InventoryShowStocktakeCheck(model))
            } else {
                // With the feature disabled, both busy flags are cleared right away and nothing is
                // fetched.
                model.busy.value = false
                model.stocktakeBusy.value = false
            }
        } catch (e: CancellationException) {
            model.busy.value = false
            throw e
        } catch (e: Exception) {
            model.busy.value = false
            model.handleError(e)
        }
    }
}
