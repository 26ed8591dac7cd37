package com.norvirix.twics.inventorymanager.ui.inventories.variant.show

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.lifecycle.DefaultLifecycleObserver
import app.ui.BaseViewModel
import com.norvirix.twics.inventorymanager.model.Stock
import inventory.sync.DataRepository
import inventory.sync.DatabaseRepository

/**
 * 在庫バリアントの詳細表示。
 */
class InventoryVariantShowViewModel(
  val config: DataRepository,
  val repository: DatabaseRepository,
) : BaseViewModel(),
  DefaultLifecycleObserver {
    /**
     * Starts with no value; stockData is filled once the variant has loaded.
     */
    val stockData: MutableLiveData<com.norvirix.twics.inventorymanager.data.entity.InventoryVariant> = MutableLiveData()

    /**
     * Both flags start false, so observers get a defined value before any load begins.
     */
    @JvmField
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)

    @JvmField
    val hasError: MutableLiveData<Boolean> = MutableLiveData(false)
    var items: List<com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantSettingItem>? = null

    /**
     * Reloads the variant [variantId] of [stock] after its stock changed (a finished update); the
     * load runs in this view model's scope.
     */
    fun variantStockUpdate(variantId: Long, stock: Stock) {
        viewModelScope.launch {
            inventory.variant.show.refreshVariant(this@InventoryVariantShowViewModel, stock.mInventoryId ?: 0L, variantId)
        }
    }

    /** The request in flight (the base busy flag), as the variant collectors post it. */
    @JvmField
    val isProcessing: MutableLiveData<Any?> = busy

    /** The variants of the stock (VariantListCollector) and their load state. */
    @JvmField
    var variants: List<*>? = null

    @JvmField
    val variantsState = MutableLiveData<Any?>()
}
