package com.norvirix.twics.inventorymanager.ui.inventories.variant.filter

import androidx.lifecycle.MutableLiveData
import variant.InputHost
import inventory.sync.DatabaseRepository
import app.ui.BaseViewModel

class InventoryVariantFilterViewModel(
    val repository: InputHost, val settings: DatabaseRepository
) : BaseViewModel(), androidx.lifecycle.DefaultLifecycleObserver {
    /**
     * Starts false, so the apply button stays disabled until isValid becomes true.
     */
    val selectedDate = MutableLiveData<String>()
    val isSearching = MutableLiveData(false)
    val isValid = MutableLiveData(false)
    /** Set true once the filter form has loaded (FilterLoadingSetter); reset to null by the activity. */
    @JvmField val loadingDone = app.billing.FlagLiveData<Boolean?>()
    /** Set true once the filter is saved (SaveCompletedSetter); the activity then closes with RESULT_OK. */
    @JvmField val saveDone = app.billing.FlagLiveData<Boolean?>()
    /** The filter the form shows (FilterSaver); reset to null by the activity once applied. */
    @JvmField val filterLiveData = app.billing.FlagLiveData<com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantFilter?>()
}
