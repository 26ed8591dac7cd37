/*
 * Reloads variant data for the receiving screen, then rebuilds its unit translation, items and
 * entries from the updated purchase.
 */
package app.receive

import android.content.Context
import app.binding.AccountFeature
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class ReceivingRefresher(private val viewModel: ReceivingDetailsViewModel, private val context: Context) {
    suspend fun refresh() {
        viewModel.dataSource.run {
            // Because run is inline, this return exits refresh itself, so busy stays untouched.
            if (!isEnabled(AccountFeature.InventoryVariant) || !viewModel.checkReady()) return
        }
        viewModel.busy.value = true
        // flowOn runs the loader on the IO dispatcher, while collection and the rebuild stay on
        // the caller's context.
        flow<Boolean>(PurchaseStockLoader(viewModel, context)::load)
            .flowOn(Dispatchers.IO)
            .collectLatest {
                viewModel.isLoaded = true
                with(viewModel) {
                    unitTranslation = makeUnitTranslation()
                    purchaseItems = purchase.makeReceivingItems(listOf(), promptedWithMessage, {
                        ConfirmDialog.show(activity, it)
                    }, ProductCodeResolver)
                    // Built from the items assigned just above, so it must follow that line.
                    receivingEntries = purchaseItems.toReceivingEntries()
                }
            }
    }
}
