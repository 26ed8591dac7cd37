/*
 * Handles results for InventoryShowActivity. Id 0 applies a result from stock editing and then
 * refreshes the stock. Any other id shows a toast after a successful result that carries data.
 */
package app.inventory.show

import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.inventories.show.InventoryShowActivity
import io.github.muddz.styleabletoast.StyleableToast

// callbackId selects which of the activity's result launchers this instance serves.
internal class ResultCallback(private val activity: InventoryShowActivity, private val callbackId: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (callbackId) {
            // RESULT_OK with EXTRA_DELETE set to true finishes the activity and skips the refresh.
            // Otherwise a returned EXTRA_STOCK replaces the activity's stock. Cancelled results,
            // and results without data, still reach refreshStock.
            0 -> {
                if (result!!.resultCode == android.app.Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        if (data.hasExtra("EXTRA_DELETE") && data.getBooleanExtra("EXTRA_DELETE", false)) {
                            activity.finishWithDeletion()
                            return
                        }
                        if (data.hasExtra("EXTRA_STOCK")) {
                            activity.stock = data.getSerializableExtra("EXTRA_STOCK") as Stock
                        }
                    }
                }
                activity.refreshStock()
            }
            else -> {
                val activityResult = result
                // A cancelled result, or an OK result without data, shows nothing.
                if (activityResult != null && activityResult.resultCode == android.app.Activity.RESULT_OK && activityResult.data != null) {
                    val message = activity.getString(R.string.statistics_toast_message)
                    StyleableToast.makeText(activity, message, Toast.LENGTH_LONG, R.style.ToastStyle).show()
                }
            }
        }
    }
}
