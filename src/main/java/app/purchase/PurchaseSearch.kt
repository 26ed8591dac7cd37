package app.purchase

import app.cysavel.PagedLoadListener
import app.cysavel.PurchaseFilter
import app.cysavel.PurchaseStatusFilter
import com.norvirix.twics.inventorymanager.model.Purchase
import com.norvirix.twics.inventorymanager.model.PurchaseOrPackingSlipFilterParams
import inventory.sync.PurchaseLoader

/**
 * Loads a page of purchases with the given filter and sort order and hands the loaded list to
 * [onLoaded]. Purchases after [lastPurchaseId] are collected into [purchases] page by page; on an
 * error the purchases collected so far are handed over.
 */
fun PurchaseLoader.search(
    status: PurchaseStatusFilter,
    sortKey: PurchaseFilter,
    params: PurchaseOrPackingSlipFilterParams?,
    onLoaded: (ArrayList<Purchase>) -> Unit,
    lastPurchaseId: Int?,
    purchases: ArrayList<Purchase>,
    page: Int,
) {
    val listener = object : PagedLoadListener {
        override fun onLoaded(cysaVel: MutableList<Any?>?, completed: Boolean?) {
            @Suppress("UNCHECKED_CAST")
            onLoaded(ArrayList((cysaVel ?: purchases) as List<Purchase>))
        }

        override fun onError(error: Throwable?) {
            onLoaded(purchases)
        }
    }
    fetchPurchases(status, sortKey, params, listener, lastPurchaseId, purchases, page)
}
