package com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.list

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.model.StocktakeItem
import com.norvirix.twics.inventorymanager.model.StocktakeItemInventoryVariant as StocktakeItemVariant
import inventory.sync.ApiRequests as InventoryRepository
import inventory.sync.DatabaseRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import variant.InputHost
import app.ui.BaseViewModel
import java.math.BigDecimal

/**
 * Holds the variant list for one stocktake item and exposes it as LiveData for the list screen.
 */
class StocktakeWorkVariantListViewModel(
    val repository: InventoryRepository,
    val preferences: InputHost,
    val useCase: DatabaseRepository,
) : BaseViewModel(), LifecycleObserver {

    /**
     * Set only inside loadVariants, so reading it before that coroutine runs throws.
     */
    @get:JvmName("stocktakeItemValue")
    lateinit var stocktakeItem: StocktakeItem

    /** [stocktakeItem] for getter-style callers (the variant rows of InventoryRecyclerAdapter). */
    fun getStocktakeItem(): StocktakeItem = stocktakeItem
    var variants: List<StocktakeItemVariant>? = null

    @JvmField
    val variantList = MutableLiveData<StocktakeItemVariant?>()
    /** The variants of the stocktake item, as the list shows them. */
    val variantItems = MutableLiveData<List<StocktakeItemVariant>?>()
    val customName = MutableLiveData<String>()
    val total = MutableLiveData<BigDecimal>()
    @JvmField
    val message = MutableLiveData<String>()
    val isLoading = MutableLiveData(false)
    val isEmpty = MutableLiveData(false)

    /** The variant filter of the stock's inventory master that the list is fetched with. */
    val variantFilter = MutableLiveData<com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantFilter?>()

    /** The variant attributes of the inventory master (labels and deadline rules of the rows). */
    var variantSettings: List<com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantSettingItem>? = null

    /** Fetches the list again with the current filter (after a save or a changed setting). */
    fun reload(): Job = viewModelScope.launch {
        app.stocktake.variant.fetchStocktakeItems(this@StocktakeWorkVariantListViewModel)
    }

    /**
     * The item is stored inside the coroutine, so it is assigned when the launch runs rather than
     * before this function returns.
     */
    fun loadVariants(stock: Stock, stocktakeItem: StocktakeItem) {
        viewModelScope.launch {
            this@StocktakeWorkVariantListViewModel.stocktakeItem = stocktakeItem
            variants = repository.getVariants(stocktakeItem)
            total.value = totalOf(variants.orEmpty())
            variantItems.value = variants
            // The item's variant settings (the rows' labels) and stored filter, then the filtered list.
            launch { app.stocktake.variant.selectStocktakeItem(this@StocktakeWorkVariantListViewModel, stocktakeItem, stock) }
        }
    }

    /** The item's total: each variant's count, or its quantity at start while it is not counted (as a count is sent). */
    fun totalOf(variants: List<StocktakeItemVariant>): BigDecimal =
        variants.fold(BigDecimal.ZERO) { sum, v -> sum + ((if (v.isStocked) v.afterQuantity else v.beforeQuantity) ?: BigDecimal.ZERO) }

    /**
     * Re-publishes the cached variants without fetching again; before a load this posts null.
     */
    fun refresh(): Job = viewModelScope.launch {
        variantItems.value = variants
    }
}
