package com.norvirix.twics.inventorymanager.ui.inventories.variant.select

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.DefaultLifecycleObserver
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant
import com.norvirix.twics.inventorymanager.model.VariantAttribute
import inventory.sync.DataRepository
import app.ui.BaseViewModel

class InventoryVariantSelectViewModel(
    val repository: DataRepository
): BaseViewModel(), DefaultLifecycleObserver {
    /**
     * Nullable so the list can be cleared as well as filled.
     */
    val variantsLiveData = MutableLiveData<List<InventoryVariant>?>()
    val attributesLiveData = MutableLiveData<List<VariantAttribute>?>()
    val statusLiveData = MutableLiveData<ResultState?>()

    /** The text typed into the search box of the variant list (two-way bound). */
    @JvmField
    val searchText = MutableLiveData<String?>()

    /** The value tapped in the list (ClickActionListener tag 3); VariantSelectCallback kind 2 returns it to the caller. */
    val selectedVariant = MutableLiveData<String>()
    /**
     * Starts as an empty list rather than null, so it can be read before any load.
     */
    var variantAttributes: List<InventoryVariantWithAttribute> = emptyList()

    /** Every distinct value of the chosen variant item (VariantItemFilter collects them); the keyword filter starts from it. */
    @JvmField
    var allValues: List<String> = emptyList()

    /** The values the list shows: all values, or those containing the typed keyword (VariantSelectCallback kind 0). */
    @JvmField
    val displayedValues = MutableLiveData<List<String>>()
}
