package camera

import android.os.Bundle
import app.barcodescanning.BarcodeScanningFragment

/** Builds the camera scanning fragment of a scan screen. */
object CameraFragmentFactory {
    /**
     * A BarcodeScanningFragment that checks each code against the screen when [checkBarcodeScanMode]
     * is set and also looks codes up among inventory variants when [detectInventoryVariant] is set.
     */
    @JvmStatic
    fun buildCameraFragment(checkBarcodeScanMode: Boolean, detectInventoryVariant: Boolean): BarcodeScanningFragment =
        BarcodeScanningFragment().apply {
            arguments = Bundle().apply {
                putBoolean("CHECK_BARCODE_SCAN_MODE", checkBarcodeScanMode)
                putBoolean("IS_DETECT_INVENTORY_VARIANT", detectInventoryVariant)
            }
        }
}
