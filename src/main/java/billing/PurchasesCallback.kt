package billing

import com.norvirix.twics.inventorymanager.model.Purchase

/** Receives one page of the purchase list: the purchases and whether more pages follow, or the failure. */
interface PurchasesCallback {
    fun onPurchasesLoaded(purchases: List<Purchase>, hasMore: Boolean?)

    fun onError(ex: Throwable)
}
