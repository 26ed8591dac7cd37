package com.norvirix.twics.inventorymanager.ui.inventories.list

import app.binding.AccountFeature
import app.binding.AccountManager
import android.content.Context
import androidx.annotation.ColorRes
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.FunctionPreference
import com.norvirix.twics.inventorymanager.model.Stock
import inventory.sync.ContentQuery
import app.wrappers.TaggedDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import preferences.AppPreferences
import app.inventory.dao.AttributeListBinding
import app.inventory.search.TextCondition as CategoryFilter
import app.inventory.search.SearchQuery
import searchcallbacks.SearchCallbackHolder
import app.inventory.ui.SearchViewModel

/**
 * Search view model for the inventory list. InventoryMoveViewModel extends it.
 */
open class InventoryListViewModel(val repository: AttributeListBinding) : SearchViewModel(), LifecycleObserver {

    val searcher = ContentQuery(appContext)
    val keywordInput = MutableLiveData("")

    /** The search keyword, as the move screen's view model names it. */
    val keyword: MutableLiveData<String>
        get() = keywordInput
    /** The "N product types" line shown over the list, from the count query of the current search. */
    val statusText = MutableLiveData<String>()
    val categoryQuery = MutableLiveData("")
    val categoryLabel: MutableLiveData<String>
        get() = categoryQuery
    /** The search form's keyword text (= keywordInput), as InventoryListItemBinding binds it (two-way, ActionListHost 24). */
    @JvmField
    val subtitle: MutableLiveData<String> = keywordInput
    val dialogEvent = MutableLiveData<Any>()

    /** The list screen's keyword condition, handed over by the activity at start. */
    val searchCondition = MutableLiveData<app.inventory.search.FreeTextCondition?>()
    val errorEvent = MutableLiveData<Any>()

    /** A row's long press (errorEvent, which the list's handler 2 observes: the row's action sheet). */
    @JvmField
    val stockLongClickEvent: MutableLiveData<Any> = errorEvent
    var stocks: List<Stock> = emptyList()

    init {
        // Loads once, at creation, on the IO dispatcher. stocks stays empty until the load
        // finishes.
        viewModelScope.launch(Dispatchers.IO) {
            stocks = repository.loadAll()
        }
    }

    companion object {
        /**
         * リストの背景色を取得
         * @param stock 在庫
         * @return 色コード
         */
        @JvmStatic
        @ColorRes
        fun getStockHighlightColor(stock: Stock): Int {
            // Preferences and account features are read on every call, so a changed setting shows
            // up in the next row that binds.
            val preference: FunctionPreference = AppPreferences.getFunctionPreference(InventoryManagerApplication.instance)
            val accountManager = AccountManager(InventoryManagerApplication.instance)

            // 論理在庫 ON
            if (accountManager.isFunctionAvailable(AccountFeature.LogicalQuantity) && preference.logical_quantity) {
                // Logical quantity wins when both it and order point are on. For example, a stock
                // under its order point but not under its logical order point gets transparent
                // here.
                return if (stock.isUnderLogicalQuantityOrderPoint()) R.color.color_light_red else android.R.color.transparent
            } else if (accountManager.isFunctionAvailable(AccountFeature.OrderPoint) && preference.order_point) {
                return if (stock.isUnderQuantityOrderPoint()) {
                    // Under the order point, stocks with the warning-disabled flag get dark red
                    // and all others get light red.
                    if (stock.mIsCheckedOrderPointWarningDisabled) R.color.color_dark_red else R.color.color_light_red
                } else {
                    android.R.color.transparent
                }
            // 論理在庫、発注点 OFF
            } else {
                return android.R.color.transparent
            }
        }
    }

    override fun executeQuery(context: Context, query: SearchQuery) {
        val searchQuery = query.copy()
        // With no category filter, the search runs unfiltered. The filter is added to searchQuery,
        // never to query itself.
        val filter = categoryFilter.value as CategoryFilter?
        if (filter != null) searchQuery.add(filter)
        val callback = TaggedDelegate(this, 26)
        searcher.search(context, searchQuery, SearchCallbackHolder(this, context, searchQuery, callback))
    }

    /** Runs the list's search [query] again (after the category filter changed). */
    fun observeResults(context: Context, query: SearchQuery) = search(context, query)
}
