package backpress

import android.content.Intent
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity

/**
 * Back press on the add-stock select screen (kind 4): the screen closes and asks the scan screen
 * that opened it to close too (result 100 with should_close_scan_screen), as its toolbar's back
 * button does.
 */
class ConfirmDialogFragment(private val activity: AppCompatActivity, val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.setResult(100, Intent().putExtra("should_close_scan_screen", true))
        activity.finish()
    }
}
