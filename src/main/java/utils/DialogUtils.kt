package utils

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import app.base.AppDialog

object DialogUtils {
    /** Shows [dialog] over [activity]; nothing is shown once the activity is finishing. */
    @JvmStatic
    fun showDialog(dialog: Dialog, activity: Activity) {
        if (!activity.isFinishing) {
            dialog.show()
        }
    }

    /** A confirmation with title and message over [activity]; OK goes to [listener] (see AppDialog). */
    @JvmStatic
    fun showConfirmDialog(
        activity: FragmentActivity,
        listener: DialogInterface.OnClickListener?,
        title: String?,
        message: String?,
        cancelable: Boolean,
    ): AppDialog = AppDialog.showConfirmDialog(activity, listener, title, message, cancelable)
}
