/*
 * Sends each barcode read to a code search on the scan activity. On an OK activity result, it
 * loads the returned purchase and scanned quantities into the activity's view model. It then
 * clears the attribute list and resets every scan field to its empty state.
 */
package app.galrevia

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.norvirix.twics.inventorymanager.model.Purchase
import com.norvirix.twics.inventorymanager.ui.loadingcheckscan.scan.GalreViaScanActivity
import app.summary.BarcodeScanListener
import java.math.BigDecimal

/**
 * Receives barcode reads and the result of a launched activity, and forwards both into the given
 * GalreViaScanActivity.
 */
class GalreViaScanResultHandler(
    private val activity: GalreViaScanActivity,
) : ActivityResultCallback<ActivityResult>, BarcodeScanListener {

    override fun onBarcodeRead(code: String) {
        activity.searchByCode(code)
    }

    override fun onActivityResult(result: ActivityResult) {
        // A non-OK result, or an OK result with no intent, leaves the screen unchanged.
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data ?: return

        // Both extras must be present: a missing purchase throws here, and a missing quantity map
        // fails the cast below.
        val purchase = data.getParcelableExtra<Purchase>("EXTRA_PURCHASE")!!
        val loadingQuantityMap =
            data.getSerializableExtra("EXTRA_SCANNED_LOADING_QUANTITY_MAP")
                    as HashMap<Int, BigDecimal>

        (activity.viewModel as GalreViaScanViewModel).setPurchaseData(activity, purchase, loadingQuantityMap)
        val adapter = activity.attributeListAdapter
        // Emptying the items and notifying the whole adapter clears the attribute rows left from
        // the previous purchase.
        adapter.items = emptyList<java.util.AbstractMap.SimpleEntry<String, String>>()
        adapter.notifyDataSetChanged()

        // Reset the scan state for the next purchase
        val viewModel = (activity.viewModel as GalreViaScanViewModel)
        viewModel.scannedCode.value = null
        viewModel.selectedItem.value = null
        viewModel.isQuantityDialogShown.value = false
        viewModel.enteredQuantity.value = BigDecimal.ZERO
        viewModel.totalQuantity.value = BigDecimal.ZERO
        viewModel.scanStatus.value = emptyList()
    }
}
