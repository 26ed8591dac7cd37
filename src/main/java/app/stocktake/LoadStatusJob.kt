package app.stocktake

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.status.StocktakeStatusViewModel
import inventory.sync.fetchStocktake
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn

/**
 * Reloads the stocktake of the status screen (app/listeners/TaskRunnable kind 2 launches it in the
 * view model's scope after showing the progress dialog). The stocktake is fetched again by id and
 * replaces the view model's copy; isLoading is on while the request runs, and a failure is reported
 * through errorEvent. The trailing Continuation keeps the compiled lambda's constructor shape
 * (callers pass null).
 */
class LoadStatusJob(
    private val viewModel: StocktakeStatusViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val current = viewModel.stocktake ?: return
        viewModel.isLoading.value = true
        try {
            viewModel.stocktake = fetchStocktake(current.id).flowOn(Dispatchers.IO).first()
        } catch (e: Exception) {
            viewModel.errorEvent.value = e.message ?: e.toString()
        } finally {
            viewModel.isLoading.value = false
        }
    }
}
