/*
 * Holds the order point list and turns it into display rows grouped by each point's last customer
 * name. Points whose stock has its order point warning disabled are kept out of the groups and
 * added at the end. setOrderPoints also refreshes display flags from preferences and the account
 * plan. The activity rebuilds its adapter from displayItems. finishSelection turns the checked
 * rows into Stock objects and posts them to selectedStocks or processedStocks, which the activity
 * observes. searchByCustomer sees an empty list until setOrderPoints has run.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.order_point

import app.binding.AccountManager
import android.content.Context
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import app.ui.BaseViewModel
import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import com.norvirix.twics.inventorymanager.model.BasePlan
import com.norvirix.twics.inventorymanager.model.InventoryOrderPoint
import com.norvirix.twics.inventorymanager.model.Stock
import format.DateFormatter
import guide.GuideHelper
import app.inventory.order.OrderPointDisplayData
import preferences.AppPreferences
import preferences.AppPreferences as SettingsLoader
import inventorymanager.ui.util.ActivityUtils
import java.util.ArrayList

class InventoryOrderPointListViewModel(
    @JvmField val accountManager: AccountManager,
    private val repository: DateFormatter
) : BaseViewModel(), LifecycleObserver {
    @JvmField
    val fromPanel: MutableLiveData<Any?> = MutableLiveData<Any?>()
    @JvmField
    val selectedStocks: MutableLiveData<List<Stock>?> = MutableLiveData<List<Stock>?>()
    @JvmField
    val processedStocks: MutableLiveData<List<Stock>?> = MutableLiveData<List<Stock>?>()
    @JvmField
    val stockList: MutableLiveData<Any?> = MutableLiveData<Any?>()
    @JvmField
    val isEditMode = MutableLiveData(false)
    @JvmField
    val hasSelection = MutableLiveData(false)
    @JvmField
    val orderPoints: MutableLiveData<Any> = MutableLiveData<Any>()
    val filteredPoints: MutableLiveData<Any?> = MutableLiveData<Any?>()

    /** The position of the row to redraw (filteredPoints, which the list's handler 2 observes). */
    @JvmField
    val changedPosition: MutableLiveData<Any?> = filteredPoints
    /**
     * Set to 0.5 in lite mode and 1.0 otherwise by setOrderPoints.
     */
    @JvmField
    val textScale = MutableLiveData(1.0f)
    val isLogicalQuantity = MutableLiveData(false)
    @JvmField
    val isLiteUser = MutableLiveData(false)

    /** isLiteUser under the name the list binding reads. */
    @JvmField
    val isLite: MutableLiveData<Boolean> = isLiteUser
    @JvmField
    var isAdShown = false
    /**
     * Only setOrderPoints replaces it; searchByCustomer filters this raw list, not displayItems.
     */
    var allOrderPoints: List<InventoryOrderPoint> = emptyList()
        private set
    @JvmField
    var displayItems: List<OrderPointDisplayData> = emptyList()
    /**
     * Filled by the list rows; setSelectionMode clears it when selection mode ends.
     */
    @JvmField
    val checkedItems: MutableList<OrderPointDisplayData> = mutableListOf()
    @JvmField
    val isBannerVisible = MutableLiveData(false)

    /**
     * Matches names exactly; because the parameter is non-null, points with a null customer name
     * never match. A point is skipped if it has no commonId, if its stock cannot be loaded, or if
     * that stock has order point warnings disabled.
     */
    fun searchByCustomer(context: Context, customerName: String): ArrayList<Stock> {
        val result = ArrayList<Stock>()
        val target = allOrderPoints
            .filter { it.displayLastCustomerName == customerName }
        for (op in target) {
            if(op.commonId != null) {
                val stock = Stock.get(context, op.commonId!!)
                if(stock != null && !stock.mIsCheckedOrderPointWarningDisabled)
                    result.add(stock)
            }
        }
        return result
    }

    fun setOrderPoints(context: Context, inventoryOrderPointList: List<InventoryOrderPoint>) {
        allOrderPoints = inventoryOrderPointList
        isLogicalQuantity.value = SettingsLoader.load(context).logical_quantity
        isLiteUser.value =
            accountManager.getBasePlan() == BasePlan.LITE
        textScale.value = if(ActivityUtils.isLiteMode(context)) 0.5f else 1.0f
        // A missing key counts as true. When the flag is false, isBannerVisible keeps its previous
        // value, which starts as false.
        if(
            AppPreferences.getPrefs(context)
                .getBoolean("SP_KEY_IS_INVENTORY_ORDER_POINT_LIST_HOW_TO_USE_BANNER_SHOWN", true)
        ) {
            isBannerVisible.value = InventoryManagerApplication.appSettings()
                .getString("youtube_inventories_order_point_below").isNotEmpty()
        }

        // 顧客名ごとに表示用List<InventoryOrderPoint>を作成
        val customerMap = mutableMapOf<String?, MutableList<InventoryOrderPoint>>()

        // 発注点警告が無効な在庫の発注点は顧客名でまとめず末尾に表示する
        val warningDisabledPoints = mutableListOf<InventoryOrderPoint>()
        // mutableMapOf keeps insertion order, so groups appear in the order of each customer's
        // first point, and a null name forms its own group.
        for(orderPoint in inventoryOrderPointList) {
            val stock = orderPoint.commonId?.let { commonId -> Stock.get(context, commonId) }
            // A point whose stock cannot be loaded is grouped normally and is not treated as
            // disabled.
            if (stock != null && stock.mIsCheckedOrderPointWarningDisabled) {
                warningDisabledPoints.add(orderPoint)
                continue
            }
            val customerName = orderPoint.displayLastCustomerName
            if (!customerMap.containsKey(customerName))
                customerMap[customerName] = mutableListOf()
            customerMap[customerName]?.add(orderPoint)
        }

        // Each group marks its first and last rows. With A(X), B(Y), C(X) this gives A first, C
        // last, and B both first and last.
        val tempItems = mutableListOf<OrderPointDisplayData>()

        // 顧客名ごとに画面に表示するためのリストを作成
        customerMap.values.forEach { list ->
            list.forEachIndexed { index, item ->
                tempItems += OrderPointDisplayData(item, index == 0, index == list.size - 1, false)
            }
        }
        // The trailing disabled block marks only its first row and never a last one, and every row
        // in it carries the disabled flag.
        warningDisabledPoints.forEachIndexed { index, item ->
            tempItems += OrderPointDisplayData(item, index == 0, false, true)
        }

        displayItems = tempItems
        isAdShown = GuideHelper.isOptimalInventoryLevelEnabled(context, null)
    }

    /**
     * Checked rows with no commonId or no loadable stock are skipped. The local list shadows the
     * field of the same name, so `this.` is needed to post to the field. setValue must run on the
     * main thread.
     */
    fun finishSelection(context: Context, isJustSelect: Boolean) {
        val selectedStocks = ArrayList<Stock>()

        for(item in checkedItems) {
            if(item.inventoryOrderPoint.commonId != null) {
                val stock = Stock.get(context, item.inventoryOrderPoint.commonId!!)
                if (stock != null) {
                    selectedStocks.add(stock)
                }
            }
        }

        // selectedStocks goes to the activity's handler 3; processedStocks goes to
        // DisableAllOrderPointWarningsAction.
        if(isJustSelect) {
            showToast(this, "発注点切れ一覧 選択モードの発注ボタンをタップ")
            this.selectedStocks.setValue(selectedStocks)
        }
        else {
            showToast(this, "発注点切れ一覧 選択モードの処理済ボタンをタップ")
            processedStocks.setValue(selectedStocks)
        }
    }
}

/** The customer name the list groups order points by (InventoryOrderPoint declares it as a function). */
private val InventoryOrderPoint.displayLastCustomerName: String?
    get() = getDisplayLastCustomerName()
