/*
 * Runs one of four actions on a plan info screen, chosen by k, as a zero-argument callback:
 * refresh the plan view model, open PlanChangeActivity, open a view intent for a URL read from the
 * application config, or reload plan data. The reload path checks that the model can load, raises
 * isLoading, then builds a flow that resets and reloads the plan repository on Dispatchers.IO.
 * That flow is passed to CombineFlow together with an InventoryLoadCoroutine, and the result is
 * collected with collectLatest through PlanInfoCollector.
 */
package app.planui

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.inventory.show.InventoryLoadCoroutine
import app.stocktake.flow.CombineFlow
import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import com.norvirix.twics.inventorymanager.ui.plan.PlanInfoActivity
import com.norvirix.twics.inventorymanager.ui.plan.PlanInfoViewModel
import com.norvirix.twics.inventorymanager.ui.plan.change.PlanChangeActivity
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/// ->0
class PlanInfoActions(val view :PlanInfoActivity, val k :Int): () -> Unit, Lambda<Unit>(0) {
	override fun invoke() {
		// Any k other than 0, 1 or 2 falls through to the reload branch.
		when (k) {
			0 -> view.planViewModel.refresh()
			1 -> Intent(view, PlanChangeActivity::class.java).run { view.startActivity(this) }
			2 -> Intent(Intent.ACTION_VIEW).apply {
				data = Uri.parse((view.application as InventoryManagerApplication).config().getString("url_commercial_transaction_law"))
			}.run { view.startActivity(this) }
			else -> (view.viewModel as PlanInfoViewModel).let { model ->
				model.viewModelScope.launch {
					// Returns before touching isLoading when the model reports it cannot load, so
					// the flag is raised only for a reload that actually starts.
					if (!model.canLoad()) return@launch
					model.isLoading.value = true
					// reload off the main thread, then hand the result to the collector
					CombineFlow(1, flow {
						// reset runs before reload inside the same flow body, so both run in that
						// order on the IO dispatcher before true is emitted.
						model.planRepository.reset()
						model.planRepository.reload()
						emit(true)
					}.flowOn(Dispatchers.IO), InventoryLoadCoroutine(model, null, 4))
						.collectLatest(PlanInfoCollector(model, null))
				}
			}
		}
	}
}
