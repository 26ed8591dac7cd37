package moveui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.inventories.move.InventoryMoveActivity

/**
 * Results returned to the stock move screen; [kind] tells the launchers apart.
 * 0: the quantity transfer screen. A confirmed transfer (RESULT_OK) is passed on to the screen
 * that opened the move, and the move screen closes; a cancelled one keeps it open.
 * 1: the scan search (opened from the menu with EXTRA_FROM_INVENTORY_MOVE). The stock picked there
 * (EXTRA_SEARCH_SCAN) becomes the transfer's destination.
 */
class InventoryMoveResultCallback(
    val activity: InventoryMoveActivity,
    val kind: Int,
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        when (kind) {
            0 -> {
                activity.setResult(Activity.RESULT_OK, result.data)
                activity.finish()
            }
            else -> {
                @Suppress("DEPRECATION")
                val stock = result.data?.getSerializableExtra("EXTRA_SEARCH_SCAN") as Stock? ?: return
                activity.openTransfer(stock)
            }
        }
    }
}
