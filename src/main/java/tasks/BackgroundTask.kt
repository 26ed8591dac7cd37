package tasks

import app.customer.CustomerListViewModel
import app.wrappers.CustomerListWrapper
import com.norvirix.twics.inventorymanager.ui.customerlist.CustomerListActivity

/**
 * Work the customer list screen runs off the main thread. Kind 12 loads the customers of
 * [customerType] ("purchase" or "packing_slip"; customers without a type are included) into the
 * screen's view model; the request runs on the loader's schedulers and posts the list (or the
 * failure) to the view model.
 */
class BackgroundTask(val kind: Int, private val activity: CustomerListActivity, private val customerType: String?) : Runnable {
    override fun run() {
        val viewModel = activity.getViewModel() as CustomerListViewModel
        viewModel.customerLoader.saveBill(CustomerListWrapper(viewModel, 0), customerType, true)
    }
}
