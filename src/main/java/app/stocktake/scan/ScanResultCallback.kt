/*
 * Routes activity results and barcode reads for the stocktake scan screen back into the activity
 * or its view model. The constructor's resultKind decides how a result is read. Kinds 0 and 1 pass
 * a Stock extra to applyStock. Any other kind reads a code and a variant id and starts
 * lookupVariantById. Barcode reads go straight to handleScannedCode.
 */
package app.stocktake.scan

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import app.summary.BarcodeScanListener
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.stocktake.scan.StocktakeScanActivity
import com.norvirix.twics.inventorymanager.ui.stocktake.scan.StocktakeScanViewModel
import kotlinx.coroutines.launch

class ScanResultCallback(
    private val activity: StocktakeScanActivity,
    private val resultKind: Int
) : ActivityResultCallback<ActivityResult>, BarcodeScanListener {

    override fun onBarcodeRead(code: String) {
        activity.handleScannedCode(code)
    }

    override fun onActivityResult(result: ActivityResult) {
        when (resultKind) {
            // Kind 0 applies the stock only when EXTRA_CREATED is true, and a missing flag counts
            // as false.
            0 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null && data.getBooleanExtra("EXTRA_CREATED", false)) {
                        val stock = data.getSerializableExtra("EXTRA_STOCK") as Stock
                        activity.applyStock(stock)
                    }
                }
            }
            // Kind 1 needs only the EXTRA_STOCK key to be present.
            1 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null && data.hasExtra("EXTRA_STOCK")) {
                        val stock = data.getSerializableExtra("EXTRA_STOCK") as Stock?
                        activity.applyStock(stock!!)
                    }
                }
            }
            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    // Both keys are checked first, so the code and id are read only when the
                    // result carries them.
                    if (data != null && data.hasExtra("EXTRA_CODE") && data.hasExtra("EXTRA_INVENTORY_VARIANT_ID")) {
                        val code = data.getStringExtra("EXTRA_CODE")
                        val variantId = data.getLongExtra("EXTRA_INVENTORY_VARIANT_ID", 0L)
                        val viewModel = activity.viewModel as StocktakeScanViewModel
                        val codeValue = code ?: ""
                        // lookupVariantById suspends, so it runs in a coroutine bound to the view
                        // model's scope.
                        viewModel.viewModelScope.launch {
                            viewModel.lookupVariantById(variantId, codeValue)
                        }
                    }
                }
            }
        }
    }
}
