/*
 * Routes barcode reads and activity results back to the scan-search screen. Reads go straight to
 * searchByCode. Results are handled by the caseIndex fixed at construction: 0 opens a newly
 * created stock, 1 rebuilds the screen's fragments, and any other index opens whatever stock came
 * back.
 */
package app.scan

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.summary.BarcodeScanListener
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.scansearch.barcode.ScanSearchBarcodeActivity

class ScanResultHandler(val activity: ScanSearchBarcodeActivity, val caseIndex: Int) :
    ActivityResultCallback<ActivityResult>, BarcodeScanListener {

    override fun onBarcodeRead(s: String) {
        activity.searchByCode(s)
    }

    override fun onActivityResult(o: ActivityResult) {
        val result = o as ActivityResult
        when (caseIndex) {
            // Only an OK result flagged with EXTRA_CREATED opens the stock; every other result is
            // ignored.
            0 -> if (Activity.RESULT_OK == result.resultCode) {
                if (result.data?.getBooleanExtra("EXTRA_CREATED", false) == true) {
                    activity.openStockDetail(result.data?.getSerializableExtra("EXTRA_STOCK") as Stock)
                }
            }
            // This runs whatever the result code is.
            1 -> activity.clearFragmentsAndRecreate()
            else -> {
                val stock: Stock
                // This checks that the stock extra is present rather than the created flag, so any
                // returned stock is opened.
                if (Activity.RESULT_OK == result.resultCode && result.data?.hasExtra("EXTRA_STOCK") == true) {
                    stock = result.data?.getSerializableExtra("EXTRA_STOCK") as Stock
                    activity.openStockDetail(stock)
                }
            }
        }
    }
}
