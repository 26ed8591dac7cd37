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

    val totalCount = MutableLiveData<Int>(0)
    val isTransitioning = MutableLiveData(false)
    val isLoading = MutableLiveData(false)
    val showStartDialog = MutableLiveData(false)
    val navigation = MutableLiveData<Any>()
    val initStocktakeList = MutableLiveData<Any>()
    val initLandList = MutableLiveData<Any>()
    val loadMoreStocktake = MutableLiveData<Any>()
    val loadMoreLand = MutableLiveData<Any>()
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
    var finishingId: Long? = null

    fun isOldListAvailable(companyId: Long): Boolean {
        // アカウント機能が有効
        if (accountManager.isFunctionAvailable(AccountFeature.RfidScanner)) return true

        // Without a config the old list stays hidden
        val config = appConfig ?: return false
        // Throws NumberFormatException if the stored value is not a whole number; the old list
        // shows only for company ids below the configured one.
        return config.getStringValue("old_stocktake_filtered_company_id").toLong() > companyId
    }
}
