package inventorymanager.ui.util

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import app.barcodescanning.BarcodeScanningFragment
import app.barcodescanning.BarcodeScanningFragmentFactory
import app.dispatch5.TagListFragment
import app.scan.ScanMethod
import app.summary.BarcodeScanListener
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.view.BarcodeReaderInputCatcherView

/**
 * Puts the scanner of the chosen [ScanMethod] into a scan screen (see ActivityUtils.setupScanner).
 */
internal object ScannerSetup {

    /** Tag of the RFID tag list fragment (as FragmentContainerFactory adds it). */
    private const val RFID_TAG = "e"

    fun setup(
        activity: AppCompatActivity,
        method: ScanMethod,
        container: ViewGroup,
        listener: BarcodeScanListener,
        clickListener: View.OnClickListener?,
        detectVariant: Boolean,
        fragmentManager: FragmentManager,
        root: View?,
    ) {
        container.removeAllViews()
        when (method) {
            ScanMethod.CAMERA -> {
                // The camera fragment reports to its host (ScanResultCallbacks) itself.
                val frame = FrameLayout(activity).apply { id = View.generateViewId() }
                container.addView(frame, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                val tag = BarcodeScanningFragment::class.java.simpleName
                if (fragmentManager.findFragmentByTag(tag) == null) {
                    fragmentManager.beginTransaction()
                        .add(frame.id, BarcodeScanningFragmentFactory.newInstance(true, detectVariant), tag)
                        .commit()
                }
            }
            ScanMethod.UHF_RFID -> {
                val frame = FrameLayout(activity).apply { id = View.generateViewId() }
                container.addView(frame, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                if (fragmentManager.findFragmentByTag(RFID_TAG) == null) {
                    fragmentManager.beginTransaction()
                        .add(frame.id, TagListFragment.newInstance(false, false), RFID_TAG)
                        .commit()
                }
            }
            else -> {
                // External readers and handheld terminals type the code like a keyboard.
                val catcher = BarcodeReaderInputCatcherView(activity).apply {
                    id = R.id.barcode_reader_input_catcher
                    hint = activity.getString(R.string.layout_pannel_content_barcode_reader_hint)
                    barcodeScanListener = listener
                }
                container.addView(catcher, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                if (method == ScanMethod.EXTERNAL_SCANNER && clickListener != null) {
                    // How to pair an external reader.
                    val instruction = ImageButton(activity).apply {
                        id = R.id.button_instruction
                        setImageResource(android.R.drawable.ic_menu_help)
                        setOnClickListener(clickListener)
                    }
                    container.addView(instruction, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                }
                // Focus goes to the catcher once the screen is laid out, so the first code is caught.
                (root ?: container).post { catcher.requestFocus() }
            }
        }
    }
}
