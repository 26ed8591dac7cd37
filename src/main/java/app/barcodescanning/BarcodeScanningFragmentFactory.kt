package app.barcodescanning

import android.os.Bundle

/** Builds the camera scanner fragment with the arguments it reads in onCreateView. */
object BarcodeScanningFragmentFactory {
    /**
     * @param checkBarcodeScanMode whether the select-mode overlay may be used (with the
     *   SP_KEY_USE_BARCODE_SELECT_MODE setting on)
     * @param detectInventoryVariant whether scanned codes are also looked up as inventory variants
     */
    @JvmStatic
    fun newInstance(checkBarcodeScanMode: Boolean, detectInventoryVariant: Boolean): BarcodeScanningFragment {
        val fragment = BarcodeScanningFragment()
        fragment.arguments = Bundle().apply {
            putBoolean("CHECK_BARCODE_SCAN_MODE", checkBarcodeScanMode)
            putBoolean("IS_DETECT_INVENTORY_VARIANT", detectInventoryVariant)
        }
        return fragment
    }
}
