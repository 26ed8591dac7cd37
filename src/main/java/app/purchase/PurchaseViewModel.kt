package app.purchase

import app.cysavel.PurchaseStatusFilter as OrderStatusFilter
import app.cysavel.PurchaseFilter as PurchaseSortKey
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver
import com.google.gson.Gson
import com.norvirix.twics.inventorymanager.model.Purchase
import com.norvirix.twics.inventorymanager.model.PurchaseOrPackingSlipFilterParams
import com.norvirix.twics.inventorymanager.model.UserHiddenAttribute
import preferences.AppPreferences
import inventory.sync.PurchaseLoader
import app.ui.BaseViewModel

class PurchaseViewModel : BaseViewModel(), LifecycleObserver {
    @JvmField
    var initialized = false
    val purchaseLoader = PurchaseLoader(subscriptions, 2)
    @JvmField
    val purchases = MutableLiveData(arrayListOf<Purchase>())
    val selectedItems: MutableLiveData<MutableList<Int>?> = MutableLiveData()
    @JvmField
    val orderedFilter = MutableLiveData(false)
    @JvmField
    val showDetail = MutableLiveData(false)
    @JvmField
    val refreshing = MutableLiveData(false)
    @JvmField
    val filterParams: MutableLiveData<PurchaseOrPackingSlipFilterParams?> = MutableLiveData()

    /** The ordered-status filter toggle (the receiving list header's name of orderedFilter; the same LiveData). */
    @JvmField
    val filterStatus: MutableLiveData<Boolean> = orderedFilter

    /** Reloads the list with the filter (the receiving list's name of applyFilter). */
    fun refreshList(context: Context, saveFilter: Boolean, filterParams: PurchaseOrPackingSlipFilterParams?) =
        applyFilter(context, saveFilter, filterParams)
    @JvmField
    val searchQuery = MutableLiveData("")
    @JvmField
    val canExport = MutableLiveData(true)
    @JvmField
    val hidePrice = UserHiddenAttribute.isPurchaseUnitPriceHidden()
    @JvmField
    val error = MutableLiveData(false)
    /** Set by the list's retry button (app/databinding/ConfirmClickListener2): the same live data as refreshing, so the screen reloads. */
    @JvmField
    val refreshRequested = refreshing

    fun loadFilterParams(context: Context): PurchaseOrPackingSlipFilterParams? {
        // Reads preferences only once; later calls return the cached value even if preferences
        // change.
        if (null == filterParams.value) {
            val sP = AppPreferences.sharedPreferences(context)
            // An empty or missing entry gives Gson an empty string, which yields null, so the
            // result may still be null.
            val filterParams = sP.getString("SP_KEY_PURCHASE_FILTER_PARAMS", "")
            this.filterParams.setValue(
                Gson().fromJson(
                    filterParams,
                    PurchaseOrPackingSlipFilterParams::class.java
                )
            )
        }
        return filterParams.value
    }

    fun applyFilter(
        context: Context,
        savefilter: Boolean,
        filterParams: PurchaseOrPackingSlipFilterParams?
    ) {
        // Nothing is loaded, saved or flagged when the view model is not ready.
        if (!checkReady()) {
            return
        }
        // 先頭の購入の ID があれば詳細表示を有効にする
        val firstPurchaseId = if (!savefilter) purchases.value.let { if (it.isNullOrEmpty()) null else it[0].id } else null
        if (null != firstPurchaseId) {
            showDetail.postValue(true)
        }

        // A null argument keeps the current filter and leaves the stored preference untouched.
        if (null != filterParams) {
            this.filterParams.postValue(filterParams)
            AppPreferences.sharedPreferences(context)
                .edit().putString(
                    "SP_KEY_PURCHASE_FILTER_PARAMS",
                    Gson().toJson(filterParams)
                ).apply()
        }
        val status: OrderStatusFilter =
            if (true == orderedFilter.value) OrderStatusFilter.NOT_ORDERED_AND_ORDERED else OrderStatusFilter.ALL
        // 未発注と発注済みを両方表示する場合は仕入予定日の早い順、それ以外は ID 順にする
        val sortKey: PurchaseSortKey =
            if (status == OrderStatusFilter.NOT_ORDERED_AND_ORDERED) PurchaseSortKey.EARLIEST_ESTIMATED_PURCHASE_DATE else PurchaseSortKey.ID
        // busy stays true until the loader invokes onLoaded; if it never does, busy is not cleared
        // here.
        busy.postValue(true)
        // Read after the optional update so the search uses the newest filter.
        // (postValue above lands later on the main thread, so the given filter is used as it is.)
        val params = filterParams ?: this.filterParams.value
        val onLoaded = { loaded: ArrayList<Purchase>, completed: Boolean? ->
            busy.postValue(false)
            if (savefilter) {
                showDetail.postValue(false)
            }
            // A first page that may have more after it (PurchasePageLoader's "completed"): the list shows its load-more row.
            if (completed != null) initialized = completed
            purchases.postValue(loaded)
        }
        purchaseLoader.search(status, sortKey, params, onLoaded, firstPurchaseId, arrayListOf<Purchase>(), 1)
    }
}
