package customerselect

import android.view.View
import app.bravifen.ConfirmListAdapter
import com.norvirix.twics.inventorymanager.model.Customer
import customerlist.CustomerSelectionListener

/**
 * A tap on a customer row: the adapter's selection listener gets the customer. [kind] is the
 * click kind the list was built with (4: customer rows).
 */
class CustomerClickAction(val kind: Int, private val adapter: ConfirmListAdapter, private val customer: Customer) :
    View.OnClickListener {
    override fun onClick(v: View) {
        @Suppress("UNCHECKED_CAST")
        (adapter.listener as CustomerSelectionListener?)?.invoke(customer)
    }
}
