/*
 * Forwards barcodes reported to this listener to the scan activity's handle method. When a
 * launched activity returns successfully, it reloads the activity's view model from the returned
 * packing slip and scanned quantity map. After that load, it empties the attribute list and resets
 * the scan-related fields to no code, no selection and zero quantities.
 */
package app.zenberel

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.adapter.MultiTypeListAdapter
import app.summary.BarcodeScanListener
import com.norvirix.twics.inventorymanager.model.PackingSlip
import com.norvirix.twics.inventorymanager.ui.unloadingcheckscan.scan.ZenbeRelScanActivity
import app.zenberel.ZenbeRelViewModel
import java.math.BigDecimal

class ScanResultHandler(private val activity: ZenbeRelScanActivity) :
    ActivityResultCallback<ActivityResult>, BarcodeScanListener {

    /**
     * Every barcode read is passed on unchanged; this class does not filter codes.
     * It goes to the screen's lookup (handle), where the camera's codes go too.
     */
    override fun onBarcodeRead(code: String) {
        activity.handle(code)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: ActivityResult) {
        // Results other than RESULT_OK are ignored, and so is an OK result without an intent.
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data == null) {
                return
            }

            // Both extras must be present: a missing slip throws on !!, and the quantity map is
            // cast without a type check.
            val packingSlip =
                data.getParcelableExtra<PackingSlip>("EXTRA_PACKING_SLIP")!!
            val scanned =
                data.getSerializableExtra("EXTRA_SCANNED_LOADING_QUANTITY_MAP") as HashMap<Int, BigDecimal>

            (activity.viewModel as ZenbeRelViewModel).initialize(activity, packingSlip, scanned)

            val emptyModels = emptyList<java.util.AbstractMap.SimpleEntry<String, String>>()
            activity.attributeListAdapter.items = emptyModels
            activity.attributeListAdapter.notifyDataSetChanged()

            (activity.viewModel as ZenbeRelViewModel).run {
                scannedCode.value = null
                selectedItem.value = null
                isQuantityConfirmed.value = false
                loadingQuantity.value = BigDecimal.ZERO
                remainingQuantity.value = BigDecimal.ZERO
                scannedItemList.value = emptyModels
            }
        }
    }
}
