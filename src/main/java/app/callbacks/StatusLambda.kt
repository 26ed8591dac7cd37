package app.callbacks

import androidx.fragment.app.DialogFragment
import app.dialog.FragmentActionListener
import app.intents.InventoryVariantFilterIntents
import app.quantity.CodeSearchFragment
import com.norvirix.twics.inventorymanager.ui.inventories.scan.CustomScanActivity

/**
 * OK of a code dialog, chosen by [kind]. Kind 14: the code searched in [host] (a CodeSearchFragment)
 * matched several stocks; the dialog closes and the scan screen handles the code kept in the
 * dialog's arguments, which opens its stock selection screen.
 */
class StatusLambda(val host: Any?, val kind: Int) : FragmentActionListener {
    override fun onAction(fragment: DialogFragment) {
        fragment.dismiss()
        if (kind == 14) {
            val code = fragment.arguments?.getString(InventoryVariantFilterIntents.CODE_KEY)
            val listener = (host as CodeSearchFragment).mListener ?: throw UninitializedPropertyAccessException("mListener")
            (listener as CustomScanActivity).handleScannedCode(code)
        }
    }
}
