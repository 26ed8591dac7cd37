/*
 * Serves the barcode fragment as both camera frame analyzer and activity result handler. Each
 * frame can first size the fragment's graphic overlay, swapping width and height for any rotation
 * but 0 or 180. The frame then goes to the fragment's analysis use case, and ML Kit failures are
 * only logged. A returned activity result is read by mode: a stock goes to the listener, or a code
 * and variant id go to the view model in its own scope.
 */
package app.barcodescanning

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import timber.log.Timber
import com.google.mlkit.common.MlKitException
import com.norvirix.twics.inventorymanager.model.Stock
import kotlinx.coroutines.launch

class ScannerCallbacks(
    val fragment: BarcodeScanningFragment,
    val mode: Int
) : ImageAnalysis.Analyzer, ActivityResultCallback<ActivityResult> {

    // --- ImageAnalysis 用 ---
    override fun analyze(imageProxy: ImageProxy) {
        if (fragment.needUpdateGraphicOverlayImageSourceInfo) {
            val rotation = imageProxy.imageInfo.rotationDegrees
            if (rotation == 0 || rotation == 180) {
                fragment.binding.graphicOverlay.setImageSize(imageProxy.width, imageProxy.height)
            } else {
                fragment.binding.graphicOverlay.setImageSize(imageProxy.height, imageProxy.width)
            }
            // For example, a 640x480 frame rotated 90 degrees sizes the overlay 480x640; clearing
            // the flag makes later frames skip this step.
            fragment.needUpdateGraphicOverlayImageSourceInfo = false
        }
        try {
            fragment.analysisUseCase?.processImage(imageProxy, fragment.binding.graphicOverlay)
        } catch (ex: MlKitException) {
            Timber.e(ex)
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
                val variantId = data.getLongExtra("EXTRA_INVENTORY_VARIANT_ID", 0L)
                // Both extras were checked above, so the 0 and empty defaults apply only if the
                // stored values are null or of another type.
                val code = data.getStringExtra("EXTRA_CODE") ?: ""
                fragment.viewModel?.let { vm ->
                    vm.viewModelScope.launch { vm.makeFileAddResults(variantId, code) }
                }
            }
        }
    }
}
