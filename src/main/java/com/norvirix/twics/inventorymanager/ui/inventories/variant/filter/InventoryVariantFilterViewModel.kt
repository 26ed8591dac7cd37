package com.norvirix.twics.inventorymanager.ui.inventories.variant.filter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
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
    /** Set true once the stored filter is cleared (clearFilter); the activity then closes with RESULT_OK. */
    @JvmField val loadingDone = app.billing.FlagLiveData<Boolean?>()
    /** Set true once the filter is saved (SaveCompletedSetter); the activity then closes with RESULT_OK. */
    @JvmField val saveDone = app.billing.FlagLiveData<Boolean?>()
    /** The filter the form shows (FilterSaver); reset to null by the activity once applied. */
    @JvmField val filterLiveData = app.billing.FlagLiveData<com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantFilter?>()

    /**
     * Publishes the form's filter for [stock]'s master: the [stored] one brought up to the master's
     * variant setting items, or a new empty one for them (FilterSaver); the form is then valid.
     */
    suspend fun publishFilter(stock: com.norvirix.twics.inventorymanager.model.Stock,
                              stored: com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantFilter?) {
        val items = settings.observeItem(stock.inventoryMasterId).first() as List<*>?
        app.ui.callbacks.FilterSaver(stock.inventoryMasterId, this, null).invoke(Pair(stored, items), null)
        isValid.value = true
    }

    /** Stores [filter] for its master (VariantFilterSaveJob); [saveDone] carries the result. */
    fun saveFilter(filter: com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantFilter) =
        viewModelScope.launch(Dispatchers.IO) {
            inventory.sync.VariantFilterSaveJob(repository, filter).collect(FlowCollector { saveDone.postValue(it) })
        }

    /** Deletes the filter stored for its master (deleteVariantsByFilter); [loadingDone] carries the result. */
    fun clearFilter(filter: com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantFilter) =
        viewModelScope.launch(Dispatchers.IO) {
            inventory.sync.deleteVariantsByFilter(repository, filter).collect { loadingDone.postValue(it) }
        }
}
