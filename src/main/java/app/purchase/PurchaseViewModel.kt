package app.purchase

import app.cysavel.OrderStatusFilter
import app.cysavel.PurchaseSortKey
import android.content.Context
import androidx.lifecycle.L_2
import androidx.lifecycle.z
import com.google.gson.Gson
import com.norvirix.twics.inventorymanager.model.Purchase
import com.norvirix.twics.inventorymanager.model.PurchaseOrPackingSlipFilterParams
import com.norvirix.twics.inventorymanager.model.UserHiddenAttribute
import app.app.AppPreferences
import inventory.sync.PurchaseLoader
import app.ui.BaseViewModel

class PurchaseViewModel : BaseViewModel(), z {
    var initialized = false
    val purchaseLoader = PurchaseLoader(subscriptions, 2)
    val purchases = L_2(arrayListOf<Purchase>())
    val selectedItems: L_2<MutableList<Int>?> = L_2()
    val orderedFilter = L_2(false)
    val showDetail = L_2(false)
    val refreshing = L_2(false)
    val filterParams: L_2<PurchaseOrPackingSlipFilterParams?> = L_2()
    val searchQuery = L_2("")
    val canExport = L_2(true)
    val hidePrice = UserHiddenAttribute.isPurchaseUnitPriceHidden()
    val error = L_2(false)

    fun loadFilterParams(context: Context): PurchaseOrPackingSlipFilterParams? {
        // Reads preferences only once; later calls return the cached value even if preferences
        // change.
        if (null == filterParams.d()) {
            val sP = AppPreferences.sharedPreferences(context)
            // An empty or missing entry gives Gson an empty string, which yields null, so the
            // result may still be null.
            val filterParams = sP.getString("SP_KEY_PURCHASE_FILTER_PARAMS", "")
            this.filterParams.k(
                Gson().fromJson(
                    filterParams,
                    PurchaseOrPackingSlipFilterParams::class.java
                )
            )
        }
        return filterParams.d()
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
        val firstPurchaseId = if (!savefilter) purchases.d().let { if (it.isNullOrEmpty()) null else it[0].id } else null
        if (null != firstPurchaseId) {
            showDetail.i(true)
        }

        // A null argument keeps the current filter and leaves the stored preference untouched.
        if (null != filterParams) {
            this.filterParams.i(filterParams)
            AppPreferences.sharedPreferences(context)
                .edit().putString(
                    "SP_KEY_PURCHASE_FILTER_PARAMS",
                    Gson().toJson(filterParams)
                ).apply()
        }
        val status: OrderStatusFilter =
            if (true == orderedFilter.d()) OrderStatusFilter.NOT_ORDERED_AND_ORDERED else OrderStatusFilter.ALL
        // 未発注と発注済みを両方表示する場合は仕入予定日の早い順、それ以外は ID 順にする
        val sortKey: PurchaseSortKey =
            if (status == OrderStatusFilter.NOT_ORDERED_AND_ORDERED) PurchaseSortKey.EARLIEST_ESTIMATED_PURCHASE_DATE else PurchaseSortKey.ID
        // busy stays true until the loader invokes onLoaded; if it never does, busy is not cleared
        // here.
        busy.i(true)
        // Read after the optional update so the search uses the newest filter.
        val params = this.filterParams.d()
        val onLoaded = { loaded: ArrayList<Purchase> ->
            busy.i(false)
            if (savefilter) {
                showDetail.i(false)
            }
            purchases.i(loaded)
        }
        purchaseLoader.search(status, sortKey, params, onLoaded, firstPurchaseId, arrayListOf<Purchase>(), 1)
    }
}
