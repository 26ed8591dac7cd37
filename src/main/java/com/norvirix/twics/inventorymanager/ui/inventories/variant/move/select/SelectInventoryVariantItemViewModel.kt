package com.norvirix.twics.inventorymanager.ui.inventories.variant.move.select

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.DefaultLifecycleObserver
import app.ui.BaseViewModel

class SelectInventoryVariantItemViewModel : BaseViewModel(), DefaultLifecycleObserver {

    /**
     * Starts as null, so nothing is pending until a value is set.
     */
    val pendingItems = MutableLiveData<String?>(null)

    /** The tapped value row (= pendingItems), as the value rows' click (app/adapter/ItemClickHandler kind 3) sets it. */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val selectedItem: MutableLiveData<Any?> = pendingItems as MutableLiveData<Any?>
}
