package app.inventory.variantselect

import androidx.lifecycle.MutableLiveData
import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantFilter
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.fromselect.FromVariantSelectViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * The filter bar of the source-variant select screen (FilterBindingLambda kinds 2, 3 and 4,
 * launched in the view model's scope): each changes the filter the screen shows (the view
 * model's selectedVariants value), stores it for the stock's inventory master, publishes it again
 * (FilterBindingLambda kind 0 redraws the bar) and reloads the variants of the stock.
 */

/** The filter shown by the screen, or null before one was loaded. */
private fun FromVariantSelectViewModel.currentFilter(): InventoryMasterVariantFilter? =
    selectedVariants.value as Any? as? InventoryMasterVariantFilter

/** Stores [filter] (insert or update by id) off the main thread, publishes it and reloads the variants. */
private suspend fun FromVariantSelectViewModel.applyFilter(filter: InventoryMasterVariantFilter, stock: Stock) {
    withContext(Dispatchers.IO) {
        dataSource.inventoryMasterVariantFilterDao?.insertOne(filter)
    }
    @Suppress("UNCHECKED_CAST")
    (selectedVariants as MutableLiveData<Any?>).value = filter
    loadVariants(stock)
}

/** Empty-stock filter toggle (the footer switch): variants without stock are hidden or shown. */
class ToggleEmptyFilterSuspend(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val stock: Stock,
    private val viewModel: FromVariantSelectViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val filter = viewModel.currentFilter() ?: return
        filter.filterEmptyFlag = filter.filterEmptyFlag != true
        viewModel.applyFilter(filter, stock)
    }
}

/** Deadline filter toggle (the header switch): only variants with a deadline are shown, or all. */
class ToggleDeadlineFilterSuspend(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val stock: Stock,
    private val viewModel: FromVariantSelectViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val filter = viewModel.currentFilter() ?: return
        filter.filterDeadlineFlag = filter.filterDeadlineFlag != true
        viewModel.applyFilter(filter, stock)
    }
}

/** Reset (the reset text): every criterion is cleared and both switches are turned off. */
class ResetFilterSuspend(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val stock: Stock,
    private val viewModel: FromVariantSelectViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val filter = viewModel.currentFilter() ?: return
        val cleared = filter.copy(
            variantFilterItems = filter.variantFilterItems?.map { it.copy(filterValue = null) },
            quantity = null,
            quantityCondition = null,
            logicalQuantity = null,
            logicalQuantityCondition = null,
            createdAtStartDate = null,
            createdAtEndDate = null,
            updatedAtStartDate = null,
            updatedAtEndDate = null,
            createUserName = null,
            filterEmptyFlag = false,
            filterDeadlineFlag = false
        )
        viewModel.applyFilter(cleared, stock)
    }
}
