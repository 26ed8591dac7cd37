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
}
