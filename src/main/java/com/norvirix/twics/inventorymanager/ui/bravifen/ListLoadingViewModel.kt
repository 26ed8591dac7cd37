/*
 * Counts a list of loading stocks up or down by a unit step and keeps running totals for the
 * selected stock. applyScan adds the signed step to the matching row in stockList, or appends the
 * selection when it is not listed yet. When a canApplyAmount check fails, it resets the totals and
 * stops. signedUnit turns unitStep into a delta whose sign comes from isAddMode, and lastCommonId
 * with lastDelta record the last change so that updateUnit can swap its step. In bulk mode the
 * selection stays and applyStock computes the totals; otherwise each scan zeroes the totals and
 * clears the selection.
 */
package com.norvirix.twics.inventorymanager.ui.bravifen

import app.binding.AccountManager
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import com.norvirix.twics.inventorymanager.model.LoadingStock
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.inventories.list.InventoryListViewModel
import limits.canApplyAmount
import app.inventory.dao.AttributeListBinding
import app.inventory.search.SearchQuery
import settings.isBulkModeEnabled
import inventory.sync.ApiCallHelper
import inventory.sync.CysaVelLoader
import java.math.BigDecimal

class ListLoadingViewModel(
    binding: AttributeListBinding,
    @JvmField val stockRepository: ApiCallHelper,
    @JvmField val stockTotals: CysaVelLoader,
    @JvmField val settings: AccountManager
) : InventoryListViewModel(binding) {

    /**
     * Sets the sign of signedUnit: true adds unitStep, false subtracts it.
     */
    @JvmField
    var isAddMode = false

    @JvmField
    var currentStock: LoadingStock? = null
    @JvmField
    val selectedStock: MutableLiveData<LoadingStock> = MutableLiveData()
    @JvmField
    val loadingStocks: MutableLiveData<ArrayList<LoadingStock>> = MutableLiveData(ArrayList())
    @JvmField
    val stockList: MutableLiveData<ArrayList<LoadingStock>> = MutableLiveData(ArrayList())
    @JvmField
    val stockCount: MutableLiveData<Int> = MutableLiveData(0)
    /** The search conditions the list shows, seeded by ListLoadingActivity from its query. */
    val adapterList: MutableLiveData<List<app.inventory.search.SearchCondition>> = MutableLiveData(emptyList())

    @JvmField
    val unitStep = MutableLiveData(BigDecimal.ONE)
    /**
     * The signed step last applied to the row whose commonId is lastCommonId; updateUnit subtracts
     * it before adding the new step.
     */
    var lastDelta: BigDecimal = BigDecimal.ZERO

    @JvmField
    val totalQuantity = MutableLiveData(BigDecimal.ZERO)
    @JvmField
    val totalAmount = MutableLiveData(BigDecimal.ZERO)
    /**
     * Read from the app setting once, when the view model is created.
     */
    @JvmField
    val isBulkMode = MutableLiveData(InventoryManagerApplication.appContext.isBulkModeEnabled())

    @JvmField
    val isConfirmed = MutableLiveData(false)
    var lastCommonId: String = ""

    @JvmField
    val canConfirm = MutableLiveData(false)
    @JvmField
    val canDelete = MutableLiveData(false)
    @JvmField
    val canEdit = MutableLiveData(false)
    val isInitialized = MutableLiveData(false)

    override fun search(context: Context, query: SearchQuery) {
        super.search(context, query)
        isInitialized.value = true
    }

    fun applyScan() {
        val context = InventoryManagerApplication.appContext
        // A step that the check refuses returns before any row or total is touched.
        if (!context.canApplyAmount(signedUnit)) return

        var isFound = false
        stockList.value?.forEachIndexed { index, l ->
            if (l.mStock.commonId == selectedStock.value?.mStock?.commonId) {
                selectedStock.value = LoadingStock(l.mStock, l.mAmount).apply {
                    mSelectedUnit = l.mSelectedUnit
                }
                // Example: a row amount of 3 with unitStep 1 in remove mode gives 2. A null row
                // amount gives null, which is checked as 0, and a refusal resets the totals.
                val newAmount = stockList.value?.get(index)?.mAmount?.add(signedUnit)
                if (!InventoryManagerApplication.appContext.canApplyAmount(newAmount ?: BigDecimal.ZERO)) {
                    resetTotals()
                    return
                }

                stockList.value?.get(index)?.apply { mAmount = newAmount }
                // Reassigning the same list makes LiveData notify its observers of the in-place
                // change.
                stockList.value = stockList.value
                lastCommonId = l.mStock.commonId
                lastDelta = signedUnit
                isFound = true
            }
        }

        if (isBulkMode.value == true) {
            // In bulk mode the totals follow the selected stock through applyStock.
            selectedStock.value?.mStock?.let {
                applyStock(it)
            } ?: run {
                val quantity = selectedStock.value?.mStock?.mQuantity ?: BigDecimal.ZERO
                totalQuantity.value = quantity.add(selectedStock.value?.mAmount)
                totalAmount.value = totalQuantity.value?.add(signedUnit)
            }
        } else {
            totalQuantity.value = BigDecimal.ZERO
            totalAmount.value = BigDecimal.ZERO
            isConfirmed.value = false
        }

        if (isFound.not()) {
            // An unlisted stock is appended with the step as its amount once its quantity plus the
            // step passes the check; e.g. quantity 10 with step −1 checks 9.
            val current = selectedStock.value?.mStock?.mQuantity ?: BigDecimal.ZERO
            if (!InventoryManagerApplication.appContext.canApplyAmount(current.add(signedUnit))) {
                resetTotals()
                return
            }
            selectedStock.value?.mAmount = signedUnit

            selectedStock.value?.let { stockList.value?.add(it) }
            stockList.value = stockList.value
            lastCommonId = selectedStock.value?.mStock?.commonId ?: ""
            lastDelta = signedUnit
        }

        // Outside bulk mode every scan ends with no selection.
        if (isBulkMode.value == false) {
            selectedStock.value = null
        }
    }

    @Suppress("SENSELESS_COMPARISON")
    fun applyStock(stock: Stock) {
        val quantity = selectedStock.value?.mStock?.mQuantity ?: BigDecimal.ZERO
        // For a quantity-summary stock, the amount and the step are scaled by the unit factor. For
        // example, quantity 10, amount 2, step 1 and factor 12 give totalQuantity 34 and
        // totalAmount 46.
        if (selectedStock.value?.isQuantitySummary() == true) {
            totalQuantity.value = quantity.add(
                selectedStock.value?.mAmount?.multiply(
                    stock.getQuantityAutoConversionByUnitFactor()
                )
            )
            totalAmount.value = totalQuantity.value?.add(
                signedUnit.multiply(
                    stock.getQuantityAutoConversionByUnitFactor()
                )
            )
        } else {
            // Example: quantity 10, amount 2 and step −1 give totalQuantity 12 and totalAmount 11.
            totalQuantity.value = quantity.add(selectedStock.value?.mAmount)
            totalAmount.value = totalQuantity.value?.add(signedUnit)
        }
    }

    /** The list area's tap: drops the row selection (the isInitialized observer clears it). */
    fun onIconClick() {
        isInitialized.value = true
    }

    fun resetTotals() {
        totalQuantity.value = BigDecimal.ZERO
        // After a reset totalAmount is the signed step alone, e.g. −1 in remove mode with unitStep
        // 1.
        totalAmount.value = totalQuantity.value?.add(signedUnit)
        isConfirmed.value = false
        selectedStock.value = null
    }

    val signedUnit: BigDecimal
        get() {
            val unit = unitStep.value ?: BigDecimal.ONE
            // Example: unitStep 5 gives 5 in add mode and −5 otherwise; a null step counts as 1.
            return if (isAddMode) unit else unit.negate()
        }

    fun updateUnit(unit: BigDecimal) {
        unitStep.value = unit
        // In bulk mode the row changed last has its old step undone and the new one applied.
        // Example: amount 4 after a step of 1 with a new unit of 3 in add mode becomes 3, the
        // totals use 3, and the row ends at 6.
        if (isBulkMode.value == true && !stockList.value.isNullOrEmpty()) {
            stockList.value?.forEachIndexed { index, loadingStock ->
                if (loadingStock.mStock.commonId == lastCommonId) {
                    stockList.value?.let {
                        it[index].mAmount = it[index].mAmount?.subtract(lastDelta)
                        val base = it[index].mStock?.mQuantity ?: BigDecimal.ZERO
                        totalQuantity.value = base.add(it[index].mAmount)
                        totalAmount.value = totalQuantity.value?.add(signedUnit)
                        it[index].mAmount = it[index].mAmount?.add(signedUnit)
                    }
                }
            }
            lastDelta = signedUnit
            return
        }
        // Outside bulk mode, or with an empty list, only the totals are recomputed from the
        // selection; no row amount changes.
        selectedStock.value?.let {
            totalQuantity.value = it.mStock?.mQuantity?.add(it.mAmount)
        }
        totalAmount.value = totalQuantity.value?.add(signedUnit)
        selectedStock.value?.let { applyStock(it.mStock) }

        lastDelta = signedUnit
    }
}
