package com.norvirix.twics.inventorymanager.ui.bravifen

import app.binding.AccountManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver
import com.norvirix.twics.inventorymanager.model.LoadingStock
import inventory.sync.DatabaseRepository
import app.ui.BaseViewModel

/**
 * Holds state for BraviFenListActivity: busy and error flags that the activity observes, plus
 * the mode and stock list it sets before the load starts.
 */
class BraviFenListViewModel(
    val repository: AccountManager,
    val preferences: DatabaseRepository
) : BaseViewModel(), LifecycleObserver {

    @JvmField
    val isBusy = MutableLiveData(false)
    @JvmField
    val errorMessage8 = MutableLiveData<Int?>()
    /**
     * Set by the activity from ARG_IS_LOADING; false means unloading.
     */
    var isLoadingMode: Boolean = true
    @JvmField
    var stocks: ArrayList<LoadingStock>? = null
    /** The screen's stock list; set by BraviFenListActivity before the variant load starts. */
    lateinit var recyclerView: androidx.recyclerview.widget.RecyclerView
}
