package setup

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.scan.ScanMethod
import app.summary.BarcodeScanListener
import inventorymanager.ui.util.ActivityUtils

/**
 * Puts the reader of the chosen scan method into a scan screen's frame, in the form R8 left the
 * call (the last argument is the mask of defaulted arguments: fragment manager and root). With
 * no method chosen yet the camera is used, the app's default scan method.
 */
object ScannerViewInstaller {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun install(
        activity: AppCompatActivity,
        method: ScanMethod?,
        container: ViewGroup,
        listener: BarcodeScanListener,
        clickListener: View.OnClickListener?,
        detectVariant: Boolean,
        defaults: Int,
    ) = ActivityUtils.setupScanner(activity, method ?: ScanMethod.CAMERA, container, listener, clickListener, detectVariant)

    /** The same without variant lookups (screens that do not handle variant scans). */
    @JvmStatic
    fun setUpScanner(
        activity: AppCompatActivity,
        method: ScanMethod?,
        container: ViewGroup,
        listener: BarcodeScanListener,
        clickListener: View.OnClickListener?,
    ) = ActivityUtils.setupScanner(activity, method ?: ScanMethod.CAMERA, container, listener, clickListener, false)
}
