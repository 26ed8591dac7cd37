/*
 * Creates a stocktake for the create screen. Once checkReady passes, it marks the model busy and
 * reads the company ID from AppConfig and the name and update type from the model. It then runs
 * StocktakeLoadJob on the IO dispatcher. Each stocktake the job emits clears busy and is posted as
 * secondEvent. Other exceptions clear busy and go to handleError, while cancellation is rethrown.
 */
package app.stocktake2

import app.binding.AppConfig
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.create.StocktakeCreateViewModel
import inventory.sync.StocktakeLoadJob
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class StocktakeUpdater(val viewModel: StocktakeCreateViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * The launch block form app/ui/dispatch/DispatchRunnable kind 23 builds (view model and the
     * continuation slot of a compiled suspend lambda, always null there).
     */
    constructor(viewModel: StocktakeCreateViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    /** As a launch block it runs the update. */
    override suspend fun invoke(scope: CoroutineScope) = update()

    @Suppress("UNCHECKED_CAST")
    suspend fun update() {
        val stocktakeCreateViewModel = this.viewModel
        // When the model is not ready, nothing runs and busy keeps its current value.
        if (!stocktakeCreateViewModel.checkReady()) {
            return
        }
        viewModel.busy.value = true
        try {
            val apiRequests = viewModel.apiRequests
            // Must come before AppConfig.current is read on the next line.
            AppConfig.ensureLoaded(viewModel.accountManager.context)
            val companyId = AppConfig.current.companyId.toLong()
            // A null name or update type is sent as an empty string.
            val name = viewModel.stocktakeName.value ?: ""
            val updateType = viewModel.updateType.value?.value ?: ""
            val updates = flow<Any?> {
                StocktakeLoadJob(apiRequests, companyId, name, updateType).collect(this as FlowCollector<com.norvirix.twics.inventorymanager.model.Stocktake>)
            }.flowOn(Dispatchers.IO)
            // Each emission is cast to Stocktake before it is posted. If the job ends without
            // emitting, busy stays true.
            updates.collectLatest { created -> onCreated(created as com.norvirix.twics.inventorymanager.model.Stocktake) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Busy is cleared here and in onCreated, so it drops on failure as well as on success.
            viewModel.busy.value = false
            viewModel.handleError(e)
        }
    }

    /**
     * The created stocktake goes to the screen as secondEvent, which opens its status screen.
     */
    private fun onCreated(stocktake: com.norvirix.twics.inventorymanager.model.Stocktake) {
        viewModel.busy.value = false
        viewModel.secondEvent.value = stocktake
    }
}
