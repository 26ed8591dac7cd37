/*
 * Holds the scan-select screen's outputs and the two repositories it is built with;
 * variantSettings and variants are read-only aliases of variantMap and foundVariant.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.variant.scan_select

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.DefaultLifecycleObserver
import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantSettingItem
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant
import inventory.sync.DataRepository
import inventory.sync.DatabaseRepository
import app.ui.BaseViewModel

class InventoryVariantVelroBexViewModel(
    val variantRepository: DataRepository,
    val settingRepository: DatabaseRepository
): BaseViewModel(), DefaultLifecycleObserver {
    /**
     * Null until assigned; variantSettings returns this same reference.
     */
    var variantMap: Map<Long, List<InventoryMasterVariantSettingItem>>? = null
    val variantSettings: Map<Long, List<InventoryMasterVariantSettingItem>>?
        get() = variantMap
    val foundVariant = MutableLiveData<List<InventoryVariant>>()
    /**
     * Returns the same instance, so values set through it reach foundVariant's observers.
     */
    val variants: MutableLiveData<List<InventoryVariant>>
        get() = foundVariant
    /**
     * Carries no data; each value set is a not-found event for the observer.
     */
    val notFound = MutableLiveData<Unit>()


    /** The id of the variant the user tapped in the list; the screen returns it as its result. */
    val selectedVariantId = MutableLiveData<Long>()
}
