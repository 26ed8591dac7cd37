package packingslip

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.summary.BarcodeScanListener
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive.InventoryAddCysaVelAndReceiveScanActivity

/**
 * What comes back to the add-stock scan screen, by [kind]: 0 the stock list and 1 the input screen
 * (a stock was added: RESULT_OK and its data go back to the screen that opened the scan, which
 * closes), 2 a confirmation (nothing to do), 3 the stock picked among
 * several matches (handled as if scanned), 4 a code read by the scanner.
 */
class ActivityResultHandler(private val activity: InventoryAddCysaVelAndReceiveScanActivity, val kind: Int) :
    ActivityResultCallback<ActivityResult>, BarcodeScanListener {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0, 1 -> if (result.resultCode == Activity.RESULT_OK) {
                activity.setResult(Activity.RESULT_OK, result.data)
                activity.finish()
            }
            3 -> if (result.resultCode == Activity.RESULT_OK) {
                val id = result.data?.getLongExtra("EXTRA_STOCK_ID", -1L) ?: -1L
                if (id >= 0) {
                    Stock.findById(activity, id)?.let { activity.onStockScanned(it) }
                }
            }
            else -> {}
        }
    }

    override fun onBarcodeRead(barcode: String) {
        activity.handle(barcode)
    }
}
