package listeners

import com.norvirix.twics.inventorymanager.model.Subscription
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkViewModel
import inventory.sync.PurchaseListCallback
import inventory.sync.PurchaseListCallback2
import inventory.sync.PurchaseLoader

/**
 * R8-merged result callback of the subscription list that [PurchaseLoader.fetchList] loads; kind picks the
 * receiver. Kind 6: the stocktake work screen ([StocktakeWorkViewModel]), which keeps the subscription in
 * use and reports a failed request through the view model's error handling.
 */
class EventListeners(private val target: Any, private val kind: Int) : PurchaseListCallback, PurchaseListCallback2 {

    init {
        require(kind == 6) { "EventListeners kind $kind not handled" }
    }

    override fun onSuccess(list: List<*>) {
        val viewModel = target as StocktakeWorkViewModel
        // Only the first subscription in use counts, as in the daily plan check.
        viewModel.usingSubscription.value = list.filterIsInstance<Subscription>().firstOrNull { it.isUsing }
    }

    override fun onError(throwable: Throwable) {
        (target as StocktakeWorkViewModel).handleError(throwable)
    }
}

/** Loads the account's subscriptions and hands them (or the failure) to [listener]. */
fun PurchaseLoader.addListener(listener: EventListeners) = fetchList(listener)
