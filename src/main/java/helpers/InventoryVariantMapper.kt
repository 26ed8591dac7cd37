package helpers

import android.content.Context
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.common.Barcode

/** Helpers of the camera scan overlays (app/barcode/overlay). */
object InventoryVariantMapper {
    /** The given names as a list (the device models the overlays shift the scan area for). */
    @JvmStatic
    fun listOf(values: Array<String>): List<String> = values.toList()

    /** Options of the camera's barcode detector: every format the scanner reads. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun detectorOptions(context: Context): BarcodeScannerOptions =
        BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_ALL_FORMATS).build()
}
