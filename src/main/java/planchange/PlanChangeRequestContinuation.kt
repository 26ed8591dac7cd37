package planchange

import com.norvirix.twics.inventorymanager.ui.plan.change.PlanChangeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Runs one plan change request for the shared view model and reports the result back with the tag
 * it was given.
 */
class PlanChangeRequestContinuation(
    private val viewModel: PlanChangeViewModel,
    private val planCode: String,
    private val source: String,
    private val requestParam: String,
    private val requestTag: Int,
) {
    suspend fun requestPlanChange() {
        // Nothing is sent and the busy flag is left untouched when the view model is not ready.
        if (!viewModel.checkReady()) return

        viewModel.busy.value = true

        // The request runs on the IO dispatcher; the result is handled on the caller's context.
        flow {
            emit(viewModel.requestPlanChange(planCode, source, requestParam))
        }
            .flowOn(Dispatchers.IO)
            .catch {
                viewModel.busy.value = false
                // A failed request reaches the screen as its error message.
                viewModel.handleError(it)
            }
            .collectLatest { result ->
                viewModel.busy.value = false
                viewModel.handleCompletion(result, requestTag)
            }
    }

}
