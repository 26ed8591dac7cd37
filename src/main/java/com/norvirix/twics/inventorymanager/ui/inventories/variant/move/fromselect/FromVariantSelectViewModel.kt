/*
 * Holds the variant select screen's state as LiveData fields and loads the selected stock's
 * variants into tabTitles. Each loadVariants call starts its own coroutine in viewModelScope, and
 * none of them are cancelled. So when a resume and a reset overlap, the call that finishes last
 * sets the list.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.variant.move.fromselect

import inventory.sync.getVariantsByStockId
import app.binding.AccountManager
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
import app.scan.ScanMethod
import app.ui.BaseViewModel

class FromVariantSelectViewModel(
    val repository: DataRepository,
    val dataSource: InputHost,
    val preferences: DatabaseRepository,
    val accountManager: AccountManager
) : BaseViewModel(), DefaultLifecycleObserver {
    /**
     * Holds the first value that preferences.observeItem emits for the master; it stays null until
     * the first load.
     */
    @JvmField
    var items: List<*>? = null
    @JvmField
    var selectedStock: Stock? = null
    @JvmField
    val tabTitles = MutableLiveData(emptyList<Int>())
    @JvmField
    val selectedVariants = MutableLiveData<Int>()
    /**
     * The activity toasts any non-null value, then finishes with RESULT_OK.
     */
    val navigateEvent = MutableLiveData<String>()
    val tabMode = MutableLiveData(ScanMethod.CAMERA)
    val loading = MutableLiveData<Boolean>(false)
    @JvmField
    val canSubmit = MutableLiveData<Boolean>(false)
    @JvmField
    val canSelectAll = MutableLiveData<Boolean>(false)
    val errorMessage = MutableLiveData<String?>()
    @JvmField
    val searchActive = MutableLiveData<Boolean>(false)
    /** The search toggle under the name the select screen's click binding (app.databinding.FromVariantSelectClickListener) flips. */
    @JvmField
    val errorMessage7: MutableLiveData<Boolean> = searchActive
    @JvmField
    val successMessage = MutableLiveData<Any?>()
    private val pendingEvent = MutableLiveData<Unit>()

    fun loadVariants(stock: Stock): Job =
        viewModelScope.launch {
            // 在庫に紐づくバリアント一覧を読み込む
            items = preferences.observeItem(stock.inventoryMasterId).first() as List<*>?
            // The list page (FromVariantSelectFragment) shows tabTitles as its rows.
            tabTitles.value = (kotlinx.coroutines.flow.flow<List<com.norvirix.twics.inventorymanager.data.entity.InventoryVariant>?> {
                // The filter writes into this flow, and first() takes its first emission, which is
                // produced on IO. Only a null value falls back to getVariantsByStockId, which runs
                // on the coroutine's own dispatcher. A flow that emits nothing makes first() throw
                // NoSuchElementException.
                repository.filterInventoryVariants(this, stock.inventoryMasterId, stock.inventoryId)
            }.flowOn(kotlinx.coroutines.Dispatchers.IO).first() ?: repository.getVariantsByStockId(dataSource, stock.inventoryId)) as List<Int>
        }
}
