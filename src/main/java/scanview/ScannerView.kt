package scanview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.barcode.BhtFragment
import app.barcodescanning.BarcodeScanningFragment
import app.barcodescanning.BarcodeScanningFragmentFactory
import app.dispatch5.TagListFragment
import app.scan.ScanMethod
import app.summary.BarcodeScanListener
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.view.BarcodeReaderInputCatcherView
import reader.TagReaderFragments

/**
 * Puts the reader of [scanMethod] into [container]: the camera scanner fragment, the RFID tag
 * list, or the panel of a keyboard-style external scanner (whose codes go to [barcodeListener]
 * and whose help button to [helpListener]) or of a handheld scanner (the BHT's panel field and the
 * Fendelin handheld's reader hand their codes to this activity, a CodeReceiver or StringAction). Fragments already restored
 * under their tag are not added twice.
 *
 * @param detectInventoryVariant whether the camera scanner also looks codes up as variants
 */
fun FragmentActivity.setupScannerView(
    scanMethod: ScanMethod?,
    container: FrameLayout,
    barcodeListener: BarcodeScanListener,
    helpListener: View.OnClickListener,
    detectInventoryVariant: Boolean,
) {
    if (container.id == View.NO_ID) {
        container.id = View.generateViewId()
    }
    val fragments = supportFragmentManager
    when (scanMethod) {
        ScanMethod.CAMERA -> {
            val tag = BarcodeScanningFragment::class.java.simpleName
            if (fragments.findFragmentByTag(tag) == null) {
                fragments.beginTransaction()
                    .add(container.id, BarcodeScanningFragmentFactory.newInstance(true, detectInventoryVariant), tag)
                    .commit()
            }
        }
        ScanMethod.UHF_RFID -> {
            if (fragments.findFragmentByTag("M8.z") == null) {
                fragments.beginTransaction()
                    .add(container.id, TagListFragment.newInstance(false, false), "M8.z")
                    .commit()
            }
        }
        ScanMethod.EXTERNAL_SCANNER -> {
            val panel = LayoutInflater.from(this)
                .inflate(R.layout.layout_pannel_content_barcode_reader, container, false)
            container.addView(panel)
            findCatcher(panel)?.setOnScanListener { code -> barcodeListener.onBarcodeRead(code) }
            panel.findViewById<View>(R.id.help_button)?.setOnClickListener(helpListener)
        }
        ScanMethod.BHT -> {
            val panel = LayoutInflater.from(this).inflate(R.layout.layout_pannel_content_bht, container, false)
            container.addView(panel)
            panel.findViewById<View>(R.id.help_button)?.setOnClickListener(helpListener)
            // The terminal's reader (BhtFragment) hands the codes typed into the panel's field to this activity, as stock in does.
            if (fragments.findFragmentByTag("Z8.b") == null) {
                fragments.beginTransaction().add(BhtFragment(), "Z8.b").commit()
            }
        }
        ScanMethod.FENDELIN -> {
            val panel = LayoutInflater.from(this).inflate(R.layout.layout_pannel_content_scanner_device, container, false)
            container.addView(panel)
            panel.findViewById<View>(R.id.help_button)?.setOnClickListener(helpListener)
            // The handheld's built-in scanner, read by a fragment without a view, as the other scan screens do.
            if (fragments.findFragmentByTag("e") == null) {
                fragments.beginTransaction().add(TagReaderFragments.newInstance(), "e").commit()
            }
        }
        null -> {}
    }
}

/** The input catcher of an external-scanner panel, wherever it sits in [view]. */
private fun findCatcher(view: View): BarcodeReaderInputCatcherView? {
    if (view is BarcodeReaderInputCatcherView) return view
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
            findCatcher(view.getChildAt(i))?.let { return it }
        }
    }
    return null
}
