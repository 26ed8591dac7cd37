package wrappers

import androidx.fragment.app.DialogFragment
import app.dialog.FragmentActionListener
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsActivity

/**
 * The OK of a dialog on the receiving details screen. Kind 10 answers "discard the changes?":
 * the dialog closes and the screen is left without saving (no result is set).
 */
class DialogActionWrapper(private val activity: ReceivingDetailsActivity, val kind: Int) : FragmentActionListener {
    override fun onAction(fragment: DialogFragment) {
        fragment.dismiss()
        activity.finish()
    }
}
