package reader

import android.content.Context
import androidx.fragment.app.Fragment
import com.fendelin.autoid.sdk.scan.DecodeResult
import com.fendelin.autoid.sdk.scan.ScanManager
import tagreader.CodeReceiver

/** Builds the fragment that reads codes with the handheld's built-in scanner. */
object TagReaderFragments {
    @JvmStatic
    fun newInstance(): ScannerDeviceFragment = ScannerDeviceFragment()
}

/**
 * A fragment without a view that listens to the handheld's built-in scanner (Fendelin SDK) while
 * resumed and hands each decoded code to its host (the activity, else the parent fragment) as
 * [CodeReceiver.accept], on the main thread.
 */
class ScannerDeviceFragment : Fragment(), ScanManager.DataListener {
    private var scanManager: ScanManager? = null
    private var receiver: CodeReceiver? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        receiver = context as? CodeReceiver ?: parentFragment as? CodeReceiver
    }

    override fun onDetach() {
        super.onDetach()
        receiver = null
    }

    override fun onResume() {
        super.onResume()
        if (scanManager == null) {
            // A device without the scanner service leaves the manager unusable; no codes arrive then.
            scanManager = ScanManager.createScanManager(requireContext().applicationContext)
        }
        scanManager?.addDataListener(this)
    }

    override fun onPause() {
        scanManager?.removeDataListener(this)
        super.onPause()
    }

    override fun onDataReceived(result: DecodeResult?) {
        val code = result?.data
        activity?.runOnUiThread { receiver?.accept(code) }
    }
}
