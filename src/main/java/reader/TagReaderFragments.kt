package reader

import android.content.Context
import androidx.fragment.app.Fragment
import app.barcode.StringAction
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
 * resumed and hands each decoded code to its host (the activity, else the parent fragment), on the
 * main thread: as [CodeReceiver.accept] (the custom scan screen) or [StringAction.accept] (stock
 * in/out, as the other handhelds' readers hand theirs). A read that decoded nothing hands on nothing.
 */
class ScannerDeviceFragment : Fragment(), ScanManager.DataListener {
    private var scanManager: ScanManager? = null
    private var receiver: ((String?) -> Unit)? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        receiver = receiverOf(context) ?: receiverOf(parentFragment)
    }

    private fun receiverOf(host: Any?): ((String?) -> Unit)? = when (host) {
        is CodeReceiver -> { code -> host.accept(code) }
        is StringAction -> { code -> host.accept(code) }
        else -> null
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
        if (result?.result != DecodeResult.Result.SUCCESS) return
        val code = result.data
        activity?.runOnUiThread { receiver?.invoke(code) }
    }
}
