/*
 * Passes each form state the use case emits for the stock's inventory master id to the view model;
 * collectLatest cancels handling of an older state once a newer one arrives.
 */
package stocktake.variant

import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.add.StocktakeWorkVariantAddViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun loadStockCoroutine(viewModel: StocktakeWorkVariantAddViewModel, stock: Stock) {
	val useCase = viewModel.useCase
	val flow = useCase.observe(stock.inventoryMasterId)
	flow.collectLatest { state ->
		viewModel.onFormDataLoaded(state)
	}
}
