package app.purchase

import api.ApiClient
import app.cysavel.PagedLoadListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.cysavel.PurchaseFilter
import app.cysavel.PurchaseStatusFilter
import com.norvirix.twics.inventorymanager.model.Purchase
import com.norvirix.twics.inventorymanager.model.PurchaseOrPackingSlipFilterParams
import inventory.sync.PurchaseLoader

/**
 * Loads a page of purchases with the given filter and sort order and hands the loaded list to
 * [onLoaded] with the page loader's "completed" (a first page of a full 50: more may follow; null
 * for the pages after [lastPurchaseId]). Purchases after [lastPurchaseId] are collected into [purchases] page by page; on an
 * error the purchases collected so far are handed over.
 */
fun PurchaseLoader.search(
    status: PurchaseStatusFilter,
    sortKey: PurchaseFilter,
    params: PurchaseOrPackingSlipFilterParams?,
    onLoaded: (ArrayList<Purchase>, Boolean?) -> Unit,
    lastPurchaseId: Int?,
    purchases: ArrayList<Purchase>,
    page: Int,
) {
    val listener = object : PagedLoadListener {
        override fun onLoaded(cysaVel: MutableList<Any?>?, completed: Boolean?) {
            @Suppress("UNCHECKED_CAST")
            onLoaded(ArrayList((cysaVel ?: purchases) as List<Purchase>), completed)
        }

        override fun onError(error: Throwable?) {
            onLoaded(purchases, if (lastPurchaseId == null) false else null)
        }
    }
    fetchPurchases(status, sortKey, params, listener, lastPurchaseId, purchases, page)
}

/**
 * Fetches one purchase with its items from the server; [callback] gets the purchase, or null and
 * the error. The request is disposed with the loader's owner.
 */
fun PurchaseLoader.requestFetchPurchase(purchaseId: Int, callback: (Purchase?, Throwable?) -> Unit) {
    val request = ApiClient.getService("").getPurchase(purchaseId.toString())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ callback(it, null) }, { callback(null, it) })
    disposable.add(request)
}
