package com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.list

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.model.StocktakeItem
import com.norvirix.twics.inventorymanager.model.StocktakeItemVariant
import data.InventoryRepository
import data.StocktakeUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import storage.KeyValueStore
import app.ui.BaseViewModel
import java.math.BigDecimal

/**
 * Holds the variant list for one stocktake item and exposes it as LiveData for the list screen.
 */
class StocktakeWorkVariantListViewModel(
    val repository: InventoryRepository,
    val preferences: KeyValueStore,
    val useCase: StocktakeUseCase,
) : BaseViewModel(), LifecycleObserver {

    /**
     * Set only inside loadVariants, so reading it before that coroutine runs throws.
     */
    lateinit var stocktakeItem: StocktakeItem
    var variants: List<StocktakeItemVariant>? = null

    val variantList = MutableLiveData<List<StocktakeItemVariant>>()
    val customName = MutableLiveData<String>()
    val total = MutableLiveData<BigDecimal>()
    val message = MutableLiveData<String>()
    val isLoading = MutableLiveData(false)
    val isEmpty = MutableLiveData(false)

    /**
     * The item is stored inside the coroutine, so it is assigned when the launch runs rather than
     * before this function returns.
     */
    fun loadVariants(stock: Stock, stocktakeItem: StocktakeItem) {
        viewModelScope.launch {
            this@StocktakeWorkVariantListViewModel.stocktakeItem = stocktakeItem
            variants = repository.getVariants(stock)
            variantList.value = variants
        }
    }

    /**
     * Re-publishes the cached variants without fetching again; before a load this posts null.
     */
    fun refresh(): Job = viewModelScope.launch {
        variantList.value = variants
    }
}
