/*
 * Saves a variant quantity. After checking the selection, it marks the view model busy and zips a
 * suggestion load for the chosen total with the stock's settings. Each combined value goes to a
 * collector that builds the suggested breakdowns.
 */
package app.inventory.variant

import app.inventory.show.InventoryLoadCoroutine
import com.norvirix.twics.inventorymanager.ui.inventories.variant.input.InventoryVariantInputViewModel
import java.math.BigDecimal
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.zip

class StockQuantitySaver(private val viewModel: InventoryVariantInputViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        save()
    }


    suspend fun save() {
        // Returns without setting busy unless there is a selection, a first attribute and a
        // selected stock.
        if (!viewModel.hasSelection()) return
        val attr = viewModel.attributeList()?.firstOrNull { true } ?: return
        val stock = viewModel.selectedStock() ?: return
        // A missing total counts as zero, and the load receives its string form, so 12.50 is sent
        // as "12.50".
        val total = attr.totalQuantity ?: BigDecimal.ZERO
        viewModel.busy.value = true
        val settings = viewModel.settingRepository.load(stock.inventoryMasterId)
        // zip pairs the two flows element by element and stops when either one ends; collectLatest
        // cancels an unfinished handler when a newer value arrives.
        inventory.sync.LoadVariantSuggestionCoroutine(
            stock.inventoryId,
            total.toString()
        ).zip(settings, InventoryLoadCoroutine(3, null, 1))
            .collectLatest(SaveQuantityCoroutine(viewModel, stock, attr, total, null))
    }
}

/**
 * The collector of the zipped (settings, suggestion) pairs: CreateSuggestionsSuspend builds the
 * suggested breakdowns with the requested total and publishes them.
 */
@Suppress("UNCHECKED_CAST", "FunctionName")
private fun SaveQuantityCoroutine(
    viewModel: InventoryVariantInputViewModel,
    stock: com.norvirix.twics.inventorymanager.model.Stock,
    attribute: com.norvirix.twics.inventorymanager.model.VariantAttribute,
    total: BigDecimal,
    completion: Continuation<*>?
): suspend (Pair<Any?, Any?>) -> Unit =
    CreateSuggestionsSuspend(viewModel, stock, attribute, total, completion as Continuation<Any?>?) as suspend (Pair<Any?, Any?>) -> Unit
