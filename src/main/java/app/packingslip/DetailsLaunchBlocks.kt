package app.packingslip

import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsActivity
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block the screen's start runs: an unedited copy of the slip on screen is kept as the
 * original the edits are compared with. The slip is set again without a context: onCreate's
 * setPackingSlip already auto-converted its quantities, and a second conversion of the same
 * items would divide a boxed line by its factor twice (24 pcs shown as 0.167 box, saved as 2.004).
 */
private fun syncBlock(
    viewModel: CysaVelDetailsViewModel,
    @Suppress("UNUSED_PARAMETER") activity: CysaVelDetailsActivity,
): suspend CoroutineScope.() -> Unit = {
    viewModel.setPackingSlip(viewModel.getEditedPackingSlip(), null)
    viewModel.loading.postValue(false)
}

@Suppress("UNCHECKED_CAST")
private fun asLaunchBlock(block: suspend CoroutineScope.() -> Unit) =
    block as (CoroutineScope, Continuation<Unit>) -> Any?

/**
 * What PackingSlipActionRunnable (kind 0) launches in the view model's scope when the details
 * screen opens. The third argument is the completion slot of the compiled lambda (always null).
 */
class DetailsLaunchBlock(
    viewModel: CysaVelDetailsViewModel,
    activity: CysaVelDetailsActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? by asLaunchBlock(syncBlock(viewModel, activity))

/**
 * What CysaVelDetailsCallbacks launches after the slip was saved ("Saved" shown): the slip is
 * loaded again from the server (the view model's save(context, false), as a line delete reloads
 * it), so the screen shows what the server stored, its total amount too, as the purchase details
 * do after theirs.
 */
class CysaVelDetailsCoroutine(
    viewModel: CysaVelDetailsViewModel,
    activity: CysaVelDetailsActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? by asLaunchBlock({ viewModel.save(activity, false) })
