package com.norvirix.twics.inventorymanager.ui.stocktake.v2.work

import app.binding.AccountManager
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.LifecycleObserver
import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import com.norvirix.twics.inventorymanager.model.Stocktake
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.inventory.search.ConditionOperator
import app.inventory.search.SearchQuery
import app.inventory.search.TextCondition
import inventory.sync.ApiRequests
import inventory.sync.DataRepository
import inventory.sync.PurchaseLoader
import app.scan.ScanMethod
import app.inventory.ui.SearchViewModel
import preferences.AppPreferences
import app.stocktake3.StocktakeWorkListAdapter

class StocktakeWorkViewModel(
    val repository3: ApiRequests,
    val stocktakeRepository: DataRepository,
    val eventBus: PurchaseLoader,
    @JvmField
    val authorityProvider: AccountManager
) : SearchViewModel(), LifecycleObserver {
    /* Taps the layout binding's click listeners report (app/databinding, one listener each). */
    @JvmField
    val toggleState = app.billing.FlagLiveData<Boolean>()


    @JvmField val selectedStocktake = MutableLiveData<Stocktake>()
    var stocktakeController: StocktakeWorkListAdapter?
        get() = stocktakeWorkListAdapter
        set(value) { stocktakeWorkListAdapter = value }
    @JvmField var stocktakeWorkListAdapter: StocktakeWorkListAdapter? = null
    @JvmField val noItems = MutableLiveData(false)
    @JvmField val showLoading = MutableLiveData(false)

    fun canLoad(): Boolean = selectedStocktake.value != null
    /** The stocktake item picked in the list or by a scan (SelectItemCoroutine); the save step (saveStocktakeItem) counts it. */
    @JvmField val messageEvent = MutableLiveData<com.norvirix.twics.inventorymanager.model.StocktakeItem?>()
    /** The picked item's variant, or null for an item without variants (SelectItemCoroutine; read by saveStocktakeItem). */
    @JvmField val dialogEvent = MutableLiveData<com.norvirix.twics.inventorymanager.model.StocktakeItemInventoryVariant?>()
    /** A message the screen shows as a toast (StocktakeWorkHandler kind 0). */
    @JvmField val toastMessage = MutableLiveData<String?>()
    @JvmField val searchResult = MutableLiveData<Any?>()
    @JvmField val navigationEvent = MutableLiveData<Any>()
    @JvmField val scanResult = MutableLiveData<Any>()
    val mutex = Mutex()

    @JvmField var pageIndex = 1
    @JvmField var hasMore = true
    /** [hasMore] for observers: whether another page of items may follow. */
    val hasMoreItems = MutableLiveData(true)

    /** Outcomes of the scan page that it shows once (finish, back to the list, ask for a count, failed lookup). */
    sealed class StocktakeEvent {
        object FinishWithActionPerformed : StocktakeEvent()
        object NavigateToDetailView : StocktakeEvent()
        object StockSelectionDialogNeeded : StocktakeEvent()
        object ItimLookupFailed : StocktakeEvent()
    }

    /** An event handed out once: a second observer (or a re-created page) gets null. */
    class PageEvent<T>(private val content: T) {
        private var handled = false

        fun getContentIfNotHandled(): T? {
            if (handled) return null
            handled = true
            return content
        }
    }

    /** Events of the scan page. */
    val pageEvent = MutableLiveData<PageEvent<StocktakeEvent>?>()

    /** Posts [event] to the scan page. */
    fun postPageEvent(event: StocktakeEvent) {
        pageEvent.value = PageEvent(event)
    }
    @JvmField var currentQuery: SearchQuery? = null

    @JvmField val searchQuery = MutableLiveData<SearchQuery>()
    /** The search form's scan button (app/databinding/ScanClickListener): a request to scan a code to search by. */
    @JvmField val isSearchEnabled = app.billing.FlagLiveData<Boolean>()
    @JvmField val filterState = MutableLiveData<Any>()
    val cameraMode: MutableLiveData<ScanMethod> = MutableLiveData(ScanMethod.CAMERA)
    @JvmField
    val isBusy: MutableLiveData<Boolean> = MutableLiveData(false)
    @JvmField
    val isRefreshing = MutableLiveData(false)
    val tabState: MutableLiveData<List<Int>> = MutableLiveData(emptyList())
    @JvmField
    val isSelectionMode: MutableLiveData<Boolean> = MutableLiveData(false)
    val itemsList = MutableLiveData<List<Any>>()
    @JvmField val filterBeforeStocktaking = MutableLiveData(false)
    var placeNames: List<String> = listOf()
    @JvmField
    val isVariantMode = MutableLiveData(false)
    val filterPlace = MutableLiveData<TextCondition?>().apply {
        val placeQuery = AppPreferences.prefs(InventoryManagerApplication.appContext)
            .getString("SP_KEY_LAST_STOCKTAKE_PLACE_SEARCH_QUERY", "")!!
        // An empty saved query means no place filter.
        value = if (placeQuery.isNotEmpty()) TextCondition("place", placeQuery, ConditionOperator.LIKE) else null
    }
    @JvmField
    val isEmptyResult = MutableLiveData(false)
    @JvmField val errorState = MutableLiveData<Any?>()
    /**
     * The search form's text (StocktakeSearchFormBindingImpl shows it): the same LiveData as [searchKeyword], which
     * the typed text and the search query restored on opening set.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val inputBarcode: MutableLiveData<String> = searchKeyword as MutableLiveData<String>

    val variantList = MutableLiveData<Any>()
    /** The account's subscription in use, loaded when the screen opens (listeners.EventListeners kind 6). */
    val usingSubscription = MutableLiveData<com.norvirix.twics.inventorymanager.model.Subscription?>()
    var stocktakeItems: List<Any?> = ArrayList()
    @JvmField val isConfirming = MutableLiveData<Boolean>(false)
    /**
     * The isNotEmpty check is implied by size > 1; true only for two or more items.
     */
    val hasMultipleItems get() = stocktakeItems.isNotEmpty() && stocktakeItems.size > 1

    /**
     * Starts a new search from page 1; the page counter stays at 1, the last page loaded, and the
     * list's end (AutoRefreshCoroutine) loads the one after it.
     */
    override fun executeQuery(context: Context, query: SearchQuery) {
        // 頭出し
        currentQuery = query
        pageIndex = 1
        hasMore = true

        val page = pageIndex
        viewModelScope.launch {
            // The list's loads take the mutex in the order they start, so a later load lands last.
            mutex.withLock {
                // Requires selectedStocktake to be set, or the !! throws inside the coroutine.
                val stocktakePage = stocktakeRepository.getStocktakePage(selectedStocktake.value!!.id, query, page)
                app.stocktake.work.UpdateItemsCoroutine(this@StocktakeWorkViewModel, 1, null).invoke(stocktakePage, null)
                val variants = stocktakePage.first?.stocktakingItems.orEmpty()
                hasMore = variants.isNotEmpty()
                hasMoreItems.value = hasMore
            }
        }
    }

    /**
     * Searching goes through executeQuery; this override does nothing on purpose.
     */
    override fun search(context: Context?, query: SearchQuery) {
        // 何もしない
    }
}
