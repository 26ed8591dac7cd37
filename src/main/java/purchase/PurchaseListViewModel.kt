package purchase

import androidx.lifecycle.MutableLiveData
import app.ui.BaseViewModel
import com.norvirix.twics.inventorymanager.model.Purchase

/**
 * The paged purchase list: the purchases shown so far (a later page replaces entries with the same
 * id), whether a page is loading, and whether more pages follow. Pages arrive through
 * billing.PurchasesCallback (app/wrappers/TypedWrapper).
 */
class PurchaseListViewModel : BaseViewModel() {
    val loading = MutableLiveData(false)
    var hasMore = false
    val purchases = MutableLiveData<ArrayList<Purchase>>(ArrayList())
}
