package com.norvirix.twics.inventorymanager.ui.stocktake.v2.list

import app.binding.AccountFeature
import app.binding.AccountManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver
import app.dispatch5.TaggedHandler
import com.norvirix.twics.inventorymanager.model.Stocktake
import stocktake.ui.StocktakeSectionProvider
import inventory.sync.ApiRequests
import app.ui.BaseViewModel

class StocktakeListViewModel(
        val appConfig: TaggedHandler?,
        val apiRequests: ApiRequests,
        val accountManager: AccountManager
): BaseViewModel(), LifecycleObserver {





    val listData = MutableLiveData<Any>()

    @JvmField
    val totalCount = MutableLiveData<Int>(0)
    val isTransitioning = MutableLiveData(false)
    @JvmField
    val isLoading = MutableLiveData(false)
    val showStartDialog = MutableLiveData(false)
    @JvmField
    val navigation = MutableLiveData<Any>()
    val initStocktakeList = MutableLiveData<Any>()
    val initLandList = MutableLiveData<Any>()
    val loadMoreStocktake = MutableLiveData<Any>()
    val loadMoreLand = MutableLiveData<Any>()
    @JvmField
    val canLoadMore = MutableLiveData<Boolean>(true)
    val changeSection = MutableLiveData<Boolean>(false)

    /**
     * Pages count from 1.
     */
    var pageIndex = 1

    private val stocktakeSections = lazy(StocktakeSectionProvider.STOCKTAKE_PROVIDER)

    var startTime : Long? = null

    /**
     * Stocktakes loaded so far; pages from [stocktake.ui.loadStocktakings] are appended.
     */
    val stocktakeList = MutableLiveData<List<Stocktake>>()
    @JvmField
    val inventoriesCount = MutableLiveData<Int>(0)

    /**
     * False while a stocktake is finishing on the server; a null value counts as false.
     */
    val canCreate = MutableLiveData<Boolean>()

    /**
     * True while the list waits for a finishing stocktake to complete. The screen observes it as
     * changeSection (action kind 5), which refetches the stocktake after 30 s.
     */
    val loading: MutableLiveData<Boolean> get() = changeSection

    /**
     * Set when the awaited stocktake has finished, so the screen shows a notice once; the screen
     * observes it as showStartDialog (action kind 4).
     */
    val finishedNotice: MutableLiveData<Boolean> get() = showStartDialog

    /**
     * Request count sent as the listing parameter; findFinishingStocktake resets it to 1.
     */
    var attemptCount = 0

    /**
     * Id of the stocktake found in the FINISHING state, refetched after 30 s.
     */
    var finishingId: Long? get() = targetStocktakeId; set(value) { targetStocktakeId = value }

    fun isOldListAvailable(companyId: Long): Boolean {
        // アカウント機能が有効
        if (accountManager.isFunctionAvailable(AccountFeature.RfidScanner)) return true

        // Without a config the old list stays hidden
        val config = appConfig ?: return false
        // Throws NumberFormatException if the stored value is not a whole number; the old list
        // shows only for company ids below the configured one.
        return config.getStringValue("old_stocktake_filtered_company_id").toLong() > companyId
    }

    // ---- The names the compiled list screen (stocktake/ui Java: list composables, bottom sheet, loaders) reads
    // as fields; where the screen means a state this model already keeps, the field is that same LiveData. ----

    /** The loaded stocktakes ([stocktakeList]); the first page replaces it, later pages are appended. */
    @JvmField
    val stocktakes: MutableLiveData<List<Stocktake>> = stocktakeList

    /** The first page's stocktakes, as the initial load sets them ([stocktakeList]). */
    @JvmField
    val stocktakings: MutableLiveData<List<Stocktake>> = stocktakeList

    /** The count shown in the list header ([totalCount]). */
    @JvmField
    val stocktakeCount: MutableLiveData<Int> = totalCount

    /** Whether a new stocktake may be created ([canCreate]; false while one is finishing on the server). */
    @JvmField
    val canCreateStocktaking: MutableLiveData<Boolean> = canCreate

    /** Whether the empty state offers creating a new stocktake ([canCreate]). */
    @JvmField
    val isCreatingNew: MutableLiveData<Boolean> = canCreate

    /** Whether the bottom sheet with the old stocktake choices (scan / list) is open. */
    @JvmField
    val sheetVisible = MutableLiveData(false)

    /** The sheet's visibility as the screen's sheet host reads it ([sheetVisible]). */
    @JvmField
    val isProgressShowing: MutableLiveData<Boolean> = sheetVisible

    /** Whether the sheet may open; when false the new-stocktake button shows a notice instead. */
    @JvmField
    val sheetAvailable = MutableLiveData(true)

    /** Set when the new-stocktake button was tapped while the sheet is unavailable (the notice is shown). */
    @JvmField
    val sheetUnavailableShown = MutableLiveData<Boolean>()

    /**
     * Set once the sheet has closed after its first choice (the old stocktake scan) was tapped; the screen
     * observes it as loadMoreStocktake (action kind 2, the old scan screen).
     */
    @JvmField
    val primaryChoiceSelected: MutableLiveData<Any> = loadMoreStocktake

    /**
     * Set once the sheet has closed after its second choice (the old stocktake list) was tapped; the screen
     * observes it as loadMoreLand (action kind 3, the old list screen).
     */
    @JvmField
    val secondaryChoiceSelected: MutableLiveData<Any> = loadMoreLand

    /**
     * Set by the list header's create button; the screen observes it as initStocktakeList (action kind 0:
     * opens the create screen unless a stocktake is finishing).
     */
    @JvmField
    val actionRequested: MutableLiveData<Any> = initStocktakeList

    /** Set by the external-link header row; the screen observes it as initLandList (action kind 1: the help page). */
    @JvmField
    val externalLinkRequested: MutableLiveData<Any> = initLandList

    /** True while the list waits for a finishing stocktake ([loading]); false once it was patched into the list. */
    @JvmField
    val needsReload: MutableLiveData<Boolean> = loading

    /** Set when the awaited stocktake has finished ([finishedNotice]). */
    @JvmField
    val isUpdated: MutableLiveData<Boolean> = finishedNotice

    /** The stocktake tapped in the list; the screen opens it ([navigation], observed by StocktakeNavigator). */
    @JvmField
    val selectedStocktake: MutableLiveData<Any> = navigation

    /**
     * Whether the list's end may request the next page ([canLoadMore]: true at the start, false after an
     * empty page); cleared while a request is on its way.
     */
    @JvmField
    val refreshRequested: MutableLiveData<Boolean> = canLoadMore

    /** Id of the stocktake found in the FINISHING state, refetched after 30 s ([finishingId]). */
    @JvmField
    var targetStocktakeId: Long? = null

    /** Whether the company may use the old stocktake screens the sheet offers ([isOldListAvailable]). */
    fun isEnabledForCompany(companyId: Long): Boolean = isOldListAvailable(companyId)
}
