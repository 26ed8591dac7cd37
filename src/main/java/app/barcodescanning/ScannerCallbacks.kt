package app.barcodescanning

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import app.camera.AnalyzerFrame
import app.camera.FrameAnalyzerListener
import app.logging.ErrorLogger
import com.google.mlkit.common.MlKitException
import com.norvirix.twics.inventorymanager.model.Stock
import kotlinx.coroutines.launch

class ScannerCallbacks(
    val fragment: BarcodeScanningFragment,
    val mode: Int
) : FrameAnalyzerListener, ActivityResultCallback<ActivityResult> {

    // --- ImageAnalysis 用 ---
    override fun analyze(imageProxy: AnalyzerFrame) {
        // Overlay source size is set once, on the first frame after binding; clearing the flag
        // stops it being reset on every frame.
        if (fragment.isImageAnalysisBound) {
            val rotation = imageProxy.imageInfo.rotation
            // At 90 or 270 degrees the frame is shown rotated, so width and height are swapped to
            // match what the overlay displays.
            if (rotation == 0 || rotation == 180) {
                fragment.binding.graphicOverlay.setSourceSize(imageProxy.width, imageProxy.height)
            } else {
                fragment.binding.graphicOverlay.setSourceSize(imageProxy.height, imageProxy.width)
            }
            fragment.isImageAnalysisBound = false
        }
        // An ML Kit failure on one frame is logged and skipped so analysis goes on with the next
        // frame.
        try {
            fragment.barcodeAnalyzer?.processImage(imageProxy, fragment.binding.graphicOverlay)
        } catch (ex: MlKitException) {
            ErrorLogger.logError()
        }
    }

    // --- ActivityResult 用 ---
    override fun onActivityResult(result: ActivityResult) {
        // mode 0 receives a stock, any other mode a scanned code with its variant id
        if (mode == 0) {
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null && data.hasExtra("EXTRA_STOCK")) {
                    val stock =
                        data.getSerializableExtra("EXTRA_STOCK") as Stock
                    fragment.listener?.onStockScanned(stock)
                }
            }
        } else {
            val data = result.data
            if (result.resultCode == Activity.RESULT_OK &&
                data != null &&
                data.hasExtra("EXTRA_CODE") &&
                data.hasExtra("EXTRA_INVENTORY_VARIANT_ID")
            ) {
                // Both extras were checked above, so the 0 default and the empty-string fallback
                // only cover a null string value.
                val variantId = data.getLongExtra("EXTRA_INVENTORY_VARIANT_ID", 0L)
                val code = data.getStringExtra("EXTRA_CODE") ?: ""
                // Work runs in the view model's scope, so it outlives this callback; with no view
                // model the result is dropped.
                fragment.viewModel?.let { vm ->
                    vm.viewModelScope.launch { vm.makeFileAddResults(variantId, code) }
                }
            }
        }
    }
}
