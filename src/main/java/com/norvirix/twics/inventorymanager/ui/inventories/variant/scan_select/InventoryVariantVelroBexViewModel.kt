package com.norvirix.twics.inventorymanager.ui.inventories.variant.scan_select

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.DefaultLifecycleObserver
import inventory.sync.DataRepository
import inventory.sync.DatabaseRepository
import app.ui.BaseViewModel

internal class InventoryVariantVelroBexViewModel(
    private val repository: DataRepository,
    private val scanUseCase: DatabaseRepository
): BaseViewModel(), DefaultLifecycleObserver {
    /**
     * Stays null until a lookup fills it.
     */
    var variantMap: Map<InventoryVariant, List<InventoryVariant>>? = null
    val foundVariant = MutableLiveData<InventoryVariant>()
    /**
     * Carries Unit; only the fact that a value was emitted matters.
     */
    val notFound = MutableLiveData<Unit>()

}
