package app.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/**
 * Dialog fragment of the app: an alert with the title and message from its arguments, an OK
 * button handed to positiveListener and a Cancel button that closes it; cancelable is whether
 * Back and a touch outside close it too.
 */
open class AppDialog : DialogFragment() {

    /** Receives the OK click; not kept across a re-creation of the activity. */
    var positiveListener: DialogInterface.OnClickListener? = null

    /** DialogFragment.dismissInternal under the compiled name the Java callers use (app/versions/BindingAction). */
    fun dismissInternal(allowStateLoss: Boolean, fromOnDismiss: Boolean) {
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // A confirmation asks a question, so it always has its way back (Cancel).
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_TITLE))
            .setMessage(args.getString(ARG_MESSAGE))
            .setPositiveButton(android.R.string.ok, positiveListener)
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        const val ARG_TITLE = "ARG_TITLE"
        const val ARG_MESSAGE = "ARG_MESSAGE"
        const val ARG_CANCELABLE = "ARG_CANCELABLE"
        const val TAG_CONFIRM = "TAG_CONFIRM_DIALOG"

        /** Shows a confirmation with title and message; OK goes to listener, Cancel closes it; cancelable: Back and a touch outside close it. */
        @JvmStatic
        fun showConfirmDialog(
            activity: FragmentActivity,
            listener: DialogInterface.OnClickListener?,
            title: String?,
            message: String?,
            cancelable: Boolean,
        ): AppDialog {
            val dialog = AppDialog()
            dialog.arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_MESSAGE, message)
                putBoolean(ARG_CANCELABLE, cancelable)
            }
            dialog.isCancelable = cancelable
            dialog.positiveListener = listener
            dialog.show(activity.supportFragmentManager, TAG_CONFIRM)
            return dialog
        }
    }
}
