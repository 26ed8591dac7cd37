package com.norvirix.twics.inventorymanager.ui.inventories.variant.list

import inventory.sync.getVariantsByStockId
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.DefaultLifecycleObserver
import com.norvirix.twics.inventorymanager.model.Stock
import variant.InputHost
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import inventory.sync.filterInventoryVariants
import inventory.sync.DataRepository
import inventory.sync.DatabaseRepository
import app.ui.BaseViewModel

/**
 * Holds the variants of a single stock for the list screen.
 */
class InventoryVariantListViewModel(
    val repository: DataRepository,
    val dataSource: InputHost,
    val preferences: DatabaseRepository
) : BaseViewModel(), DefaultLifecycleObserver {
    /**
     * Stays null until the first load finishes, and each call replaces the previous result.
     */
    @JvmField
    var items: List<*>? = null
    val errorMessage = MutableLiveData<Int>()
    val successMessage = MutableLiveData<Int>()
    val navigateEvent = MutableLiveData<() -> Unit>()
    private val loading = MutableLiveData(true)

    /**
     * The launched job is cancelled along with viewModelScope, so a load in progress stops when
     * the screen is finished.
     */
    fun loadVariants(stock: Stock): Job =
        viewModelScope.launch {
            // 在庫に紐づくバリアント一覧を読み込む
            items = preferences.observeItem(stock.inventoryMasterId).first() as List<*>?
            // The variants that meet the stock master's stored filter (a filter's id is its
            // master's id; none stored: all of the stock's variants).
            variants.value = kotlinx.coroutines.flow.flow<List<com.norvirix.twics.inventorymanager.data.entity.InventoryVariant>?> {
                repository.filterInventoryVariants(this, stock.inventoryMasterId, stock.inventoryId)
            }.flowOn(kotlinx.coroutines.Dispatchers.IO).first() ?: repository.getVariantsByStockId(dataSource, stock.inventoryId)
        }

    /** The stock's variants as loaded (the list's rows); [items] holds the master's setting items, the rows' labels. */
    val variants = MutableLiveData<List<*>>()
}
