package utils

import android.app.Activity
import android.app.Dialog

object DialogUtils {
    /** Shows [dialog] over [activity]; nothing is shown once the activity is finishing. */
    @JvmStatic
    fun showDialog(dialog: Dialog, activity: Activity) {
        if (!activity.isFinishing) {
            dialog.show()
        }
    }
}
