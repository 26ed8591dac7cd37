/*
 * Gives subclasses one call that shows a confirmation dialog with the alert title, the given
 * message and a single accept button, tagged with the concrete subclass's simple name.
 */
package app.dispatch5

import androidx.fragment.app.Fragment
import dialog.ConfirmDialogBuilder
import com.norvirix.twics.inventorymanager.R

/**
 * メッセージダイアログを表示するフラグメントの基底クラス.
 */
open class MessageDialogFragment : Fragment() {

    fun showMessageDialog(message: String) {
        ConfirmDialogBuilder().show(
            requireActivity().supportFragmentManager, javaClass.simpleName, R.drawable.ic_18, getString(
                R.string.dialog_title_alert),
            message, positiveText = getString(R.string.dialog_label_accept))
    }
}
