package app.dispatch6

import android.view.View
import app.quantity.BarcodeInputDialog

/**
 * Click listener chosen by [kind]. Kind 11: the caption of the keyboard-reader fragment
 * ([target] a BarcodeInputDialog) puts the focus back on the field that catches the reader's
 * codes, so the next scan reaches it.
 */
class ViewCompatHelper(private val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * The counter of the merged id-dispenser role (app/lambdas/SwitchLambda kind 3 hands out its
     * next value for each name).
     */
    @JvmField
    val counter = java.util.concurrent.atomic.AtomicInteger()

    override fun onClick(view: View?) {
        when (kind) {
            11 -> (target as BarcodeInputDialog).focusInput()
        }
    }
}
