package inventorymanager.ui.util

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import app.barcodescanning.BarcodeScanningFragment
import app.barcodescanning.BarcodeScanningFragmentFactory
import app.dispatch5.TagListFragment
import app.scan.ScanMethod
import app.summary.BarcodeScanListener
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.view.BarcodeReaderInputCatcherView
import reader.TagReaderFragments

/**
 * Puts the scanner of the chosen [ScanMethod] into a scan screen (see ActivityUtils.setupScanner).
 */
internal object ScannerSetup {

    /**
     * Tag of the RFID tag list fragment, as FragmentContainerFactory adds it and as the scan screens
     * remove it when the scanner changes ("e" is the handheld terminal's reader).
     */
    private const val RFID_TAG = "M8.z"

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
                val tag = BarcodeScanningFragment::class.java.simpleName
                val existing = fragmentManager.findFragmentByTag(tag)
                val frame = FrameLayout(activity).apply {
                    id = if (existing != null && existing.id != 0) existing.id else View.generateViewId()
                }
                container.addView(frame, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                fragmentManager.beginTransaction()
                    .apply { if (existing != null) remove(existing) }
                    .add(frame.id, BarcodeScanningFragmentFactory.newInstance(true, detectVariant), tag)
                    .commit()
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
                // The reader field and its help button stand side by side in one row (a FrameLayout
                // container would otherwise draw one over the other).
                val row = LinearLayout(activity).apply { orientation = LinearLayout.HORIZONTAL }
                row.addView(catcher, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                if (method == ScanMethod.EXTERNAL_SCANNER && clickListener != null) {
                    // How to pair an external reader.
                    val instruction = ImageButton(activity).apply {
                        id = R.id.button_instruction
                        setImageResource(android.R.drawable.ic_menu_help)
                        setOnClickListener(clickListener)
                    }
                    row.addView(instruction, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                }
                container.addView(row, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                // The Fendelin handheld's built-in scanner is read by a fragment without a view, which hands
                // its codes to the screen (a StringAction), as stock in/out and the search screen do.
                if (method == ScanMethod.FENDELIN && fragmentManager.findFragmentByTag("e") == null) {
                    fragmentManager.beginTransaction().add(TagReaderFragments.newInstance(), "e").commit()
                }
                // Focus goes to the catcher once the screen is laid out, so the first code is caught.
                (root ?: container).post { catcher.requestFocus() }
            }
        }
    }
}
