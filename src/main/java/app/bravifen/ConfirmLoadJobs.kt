package app.bravifen

import api.ApiClient
import com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Looks for a stocktake in progress (first page of stocktakings): while one runs, the model is
 * busy, which keeps the empty-stock deletion off and shows the stocktaking warning. A failed
 * request goes to the model's error handling and leaves busy unknown.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun StocksLoadJob(model: BraviFenConfirmViewModel, completion: Any?): suspend CoroutineScope.() -> Unit = {
    try {
        val response = ApiClient.create("").listStocktakings(1, emptyList())
        model.isBusy.value = response.stocktakings.any { it.isInProgressStocktake() }
    } catch (e: Exception) {
        model.handleError(e)
    }
}

/** Reads the account's current base plan into the model (the plan checks of the confirm screen). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun PlanLoadJob(model: BraviFenConfirmViewModel, completion: Any?): suspend CoroutineScope.() -> Unit = {
    model.plan = model.userRepository.basePlan
}
