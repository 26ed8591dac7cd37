package scanstate

import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import app.device.AppUtils
import app.dialog.FragmentActionListener
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.ui.bravifen.BraviFenActivity
import limits.canApplyAmount

/**
 * Confirms the loading amount typed into LoadingAmountDialog: a text that is no number is
 * refused with a message; a number outside 11 integer / 4 fraction digits is refused by
 * canApplyAmount; otherwise the screen takes it as its new loading amount and the dialog closes.
 */
class LoadingAmountListener(private val activity: BraviFenActivity) : FragmentActionListener {
    override fun onAction(fragment: DialogFragment) {
        val input = fragment.dialog?.findViewById<EditText>(R.id.amount_input)
        val amount = AppUtils.parseDecimal(input?.text?.toString() ?: "")
        if (amount == null) {
            Toast.makeText(activity, R.string.message_input_positive_number, Toast.LENGTH_SHORT).show()
            return
        }
        if (!activity.canApplyAmount(amount)) return
        activity.applyLoadingAmount(amount)
        fragment.dismiss()
    }
}
