package com.norvirix.twics.inventorymanager.ui.stocktake.v2.list

import app.binding.AccountFeature
import app.binding.AccountManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver
import app.binding.AppConfig
import stocktake.ui.StocktakeSectionProvider
import inventory.sync.ApiRequests
import app.ui.BaseViewModel

class StocktakeListViewModel(
        val appConfig: AppConfig?,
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
