package app.stocktake.flow

import com.norvirix.twics.inventorymanager.ui.inventories.show.InventoryShowViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector of a screen's load, chosen by [kind]. Kind 1: the attachments of the stock shown on
 * the detail screen (StockLoader); a list is published to the screen, a failed load (null) keeps
 * what is shown.
 */
class StatusLambda(private val model: Any, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> if (value != null) (model as InventoryShowViewModel).attachmentsLoaded.value = value
        }
    }
}
