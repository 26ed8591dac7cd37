package app.receive

import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsActivity
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block ReceivingDetailsActionHandler (kind 9) launches in the view model's scope after a
 * successful update: the saved purchase is fetched again so the screen shows what the server
 * stored. The third argument is the completion slot of the compiled lambda (always null).
 */
class LoadReceivingDetailsCoroutine(
    private val viewModel: ReceivingDetailsViewModel,
    private val activity: ReceivingDetailsActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        viewModel.fetchPurchaseDetail(activity)
        return Unit
    }
}
