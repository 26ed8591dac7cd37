/*
 * Routes results back into MoveScanFragment. As a barcode listener it passes each read code to
 * handleCode, and as an activity-result callback it picks a branch by the mode fixed at
 * construction. The fragment builds one instance per launcher with modes 1, 2 and 3, and hands one
 * with mode 0 to the scanner setup, so the mode decides which extras are read. Only RESULT_OK
 * results that carry data are acted on, and cancelled results are dropped.
 */
package app.inventory.variantselect

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.IntentCompat
import androidx.lifecycle.viewModelScope
import app.summary.BarcodeScanListener
import com.norvirix.twics.inventorymanager.model.Stock
import kotlinx.coroutines.launch

class ActivityResultHandler(
    private val fragment: MoveScanFragment,
    private val mode: Int
) : BarcodeScanListener, ActivityResultCallback<ActivityResult> {

    /**
     * These values match the modes the fragment passes for createdStockLauncher and
     * stockSelectionLauncher; any other mode, such as 0 or 3, falls to the else branch.
     */
    companion object {
        private const val REQUEST_CODE_CREATED_STOCK = 1
        private const val REQUEST_CODE_STOCK_SELECTION = 2
    }

    override fun onBarcodeRead(qr: String) {
        fragment.handleCode(qr)
    }

    override fun onActivityResult(result: ActivityResult) {
        when (mode) {
            REQUEST_CODE_STOCK_SELECTION -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.let { data ->
                        if (data.hasExtra("EXTRA_STOCK")) {
                            // hasExtra only proves the key exists; the !! then requires its value
                            // to come back as a Stock.
                            val stock = IntentCompat.getSerializableExtra(
                                data,
                                "EXTRA_STOCK",
                                Stock::class.java
                            )!!
                            // The picked stock opens in move input, as a single match does.
                            fragment.openMoveInput(stock)
                        }
                    }
                }
            }

            REQUEST_CODE_CREATED_STOCK -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    // 作成結果の処理
                    val createdStock = result.data?.getBooleanExtra("EXTRA_CREATED", false) ?: false
                    if (createdStock) {
                        val stock = result.data?.getSerializableExtra("EXTRA_STOCK") as Stock
                    }
                }
            }

            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.let { data ->
                        if (data.hasExtra("EXTRA_CODE") && data.hasExtra("EXTRA_INVENTORY_VARIANT_ID")) {
                            val code = data.getStringExtra("EXTRA_CODE")
                            val variantId = data.getLongExtra("EXTRA_INVENTORY_VARIANT_ID", 0L)

                            // Runs in the view model's scope, so the lookup outlives this callback
                            // and is cancelled only when the view model is cleared.
                            fragment.viewModel.viewModelScope.launch {
                                variantScanSuspend(fragment.viewModel, variantId, code ?: "")
                            }
                        }
                    }
                }
            }
        }
    }
}
