package app.actions

import androidx.fragment.app.DialogFragment
import app.dialog.FragmentActionListener
import app.quantity.BarcodeInputDialog
import com.norvirix.twics.inventorymanager.ui.inventories.scan.CustomScanActivity

/**
 * OK of a code dialog, chosen by [kind]. Kind 10: the code typed into [host] (a BarcodeInputDialog)
 * matched several stocks; the dialog closes and the scan screen handles the code, which opens its
 * stock selection screen.
 */
class ConfirmAction(val kind: Int, val host: Any?, val value: Any?) : FragmentActionListener, app.dialog.ScreenCallbacks {
    /** The notice-only form (kinds 12, 19: the details screens' OK-only messages; nothing to do on OK). */
    constructor(kind: Int) : this(kind, null, null)

    override fun onAction(fragment: DialogFragment) {
        when (kind) {
            10 -> {
                fragment.dismiss()
                val dialog = host as BarcodeInputDialog
                (dialog.listener as CustomScanActivity).handleScannedCode(value as String?)
            }
            else -> fragment.dismiss()
        }
    }
}
