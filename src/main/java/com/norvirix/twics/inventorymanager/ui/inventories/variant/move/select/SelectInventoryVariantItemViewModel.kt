package com.norvirix.twics.inventorymanager.ui.inventories.variant.move.select

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.DefaultLifecycleObserver
import app.ui.BaseViewModel

class SelectInventoryVariantItemViewModel : BaseViewModel(), DefaultLifecycleObserver {

    /**
     * Starts as null, so nothing is pending until a value is set.
     */
    val pendingItems = MutableLiveData<String?>(null)
}
