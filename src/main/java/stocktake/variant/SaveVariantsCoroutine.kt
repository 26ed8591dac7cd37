/*
 * Builds a variant save request from the add screen's view model, sends it through the repository
 * and hands each status the repository emits back to the view model. Nothing is sent unless
 * checkReady passes. Busy is raised before the request, and if any exception is thrown it is
 * lowered again and the exception goes to handleError. The class wraps the function as a suspend
 * block taking a CoroutineScope, so it can be launched directly.
 */
package stocktake.variant

import com.norvirix.twics.inventorymanager.data.entity.InventoryVariantItem
import com.norvirix.twics.inventorymanager.model.StocktakingInventoryVariantsData
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.add.StocktakeWorkVariantAddViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

suspend fun saveVariantsCoroutine(
	viewModel: StocktakeWorkVariantAddViewModel,
	stocktakeId: Long,
	workId: Long
) {
	if (!viewModel.checkReady()) {
		return
	}

	viewModel.busy.value = true
	try {
		val stockTerm = viewModel.stockTerm
		val qty = viewModel.quantity
		val unitPrice = viewModel.unitPrice
		val name = viewModel.itemName ?: ""
		// LinkedHashMap keeps the variants in list order, and a repeated id overwrites the earlier
		// entry, so the last value for that id wins.
		val select = LinkedHashMap<Long, InventoryVariantItem>()

		viewModel.variants?.forEach { variant ->
			val key = variant.id
			val item = InventoryVariantItem(variant.id, variant.value)
			select[key] = item
		}

		val variantData = StocktakingInventoryVariantsData.InventoryVariantData(
			stockTerm,
			qty,
			unitPrice,
			name,
			select
		)
		val apiParam = StocktakingInventoryVariantsData(variantData)
		val repo = viewModel.repository
		// flowOn moves the repository's upstream work onto the IO dispatcher, while collection and
		// onVariantSaved run in the caller's context.
		repo.saveStockVariants(stocktakeId, workId, apiParam)
		.flowOn(Dispatchers.IO)
		.collect { statusData ->
			viewModel.onVariantSaved(statusData)
		}
	} catch (e: Exception) {
		viewModel.busy.value = false
		viewModel.handleError(e)
	}
}

/**
 * The launch block of [saveVariantsCoroutine] (app/listeners/RunnableTask kind 9 starts it in the
 * add screen's view-model scope); the trailing Continuation keeps the compiled lambda's
 * constructor shape (callers pass null).
 */
class SaveVariantsCoroutine(
	private val viewModel: StocktakeWorkVariantAddViewModel,
	private val stocktakeId: Long,
	private val workId: Long,
	@Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
	override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = saveVariantsCoroutine(viewModel, stocktakeId, workId)
}
