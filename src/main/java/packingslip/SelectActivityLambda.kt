package packingslip

import android.content.Intent
import android.widget.Toast
import com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive.InventoryAddCysaVelAndReceiveScanActivity
import com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive.InventoryAddCysaVelAndReceiveSelectActivity
import com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive.InventoryAddCysaVelAndReceiveSelectViewModel

/**
 * The add-stock select screen's observers and clicks, by [kind]: 0 the category filter changed
 * (search again), 1 the list title, 2 a message (toast), 3 the toolbar's back button (close this
 * screen and the scan screen), 4 the footer (go to the scan screen with the same target).
 */
class SelectActivityLambda(private val activity: InventoryAddCysaVelAndReceiveSelectActivity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val viewModel = activity.getViewModel() as InventoryAddCysaVelAndReceiveSelectViewModel
        when (kind) {
            0 -> viewModel.searchItems(activity.applicationContext, activity.searchQuery)
            1 -> activity.title = value as String?
            2 -> (value as String?)?.let { Toast.makeText(activity, it, Toast.LENGTH_SHORT).show() }
            3 -> {
                activity.setResult(100, Intent().putExtra("should_close_scan_screen", true))
                activity.finish()
            }
            else -> {
                val intent = Intent(activity, InventoryAddCysaVelAndReceiveScanActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra("is_loading", viewModel.isLoading)
                intent.putExtra("EXTRA_PURCHASE", viewModel.purchase)
                intent.putExtra("EXTRA_PACKING_SLIP", viewModel.packingSlip)
                activity.startActivity(intent)
            }
        }
    }
}
