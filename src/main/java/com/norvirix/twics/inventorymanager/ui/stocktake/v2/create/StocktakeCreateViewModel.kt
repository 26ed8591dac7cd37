package com.norvirix.twics.inventorymanager.ui.stocktake.v2.create

import app.binding.AccountManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver
import com.norvirix.twics.inventorymanager.model.Stocktake
import inventory.sync.ApiRequests
import app.ui.BaseViewModel

class StocktakeCreateViewModel(
        val accountManager: AccountManager,
        val apiRequests: ApiRequests
) : BaseViewModel(), LifecycleObserver {



    /**
     * Starts empty; the activity replaces it with a dated name on every create.
     */
    val stocktakeName = MutableLiveData<String>("")
    val isLoading = MutableLiveData(false)
    @JvmField
    val updateType = MutableLiveData(Stocktake.UpdateType.UNIT)
    /**
     * False until the activity reads the "feature_bulk_stocktake" flag.
     */
    val isBulkStocktakeEnabled = MutableLiveData(false)

    /** [isBulkStocktakeEnabled] as the update-type cards read it: every type selectable, or only UNIT. */
    @JvmField
    val allTypesSelectable: MutableLiveData<Boolean> = isBulkStocktakeEnabled

    val firstEvent = MutableLiveData<Any>()
    val secondEvent = MutableLiveData<Any>()
}
