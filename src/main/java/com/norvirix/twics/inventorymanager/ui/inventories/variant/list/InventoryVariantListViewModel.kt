package com.norvirix.twics.inventorymanager.ui.inventories.variant.list

import inventory.sync.getVariantsByStockId
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.DefaultLifecycleObserver
import com.norvirix.twics.inventorymanager.model.Stock
import variant.InputHost
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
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
            items = repository.getVariantsByStockId(dataSource, stock.id)
        }
}
