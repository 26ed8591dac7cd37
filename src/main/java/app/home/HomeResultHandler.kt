/*
 * Receives activity results for the home screen and picks its behaviour from the caseIndex fixed
 * at construction, not from the result type. Case 0 expects an ActivityResult; when a stock was
 * created, it rebuilds the stack as the inventory list with that stock's detail screen on top. Any
 * other index expects a Boolean and saves it to preferences.
 */
package app.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.edit
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity
import com.norvirix.twics.inventorymanager.ui.inventories.list.InventoryListActivity
import com.norvirix.twics.inventorymanager.ui.inventories.show.InventoryShowActivity
import preferences.AppPreferences

/**
 * T is unchecked, so the casts below throw ClassCastException if caseIndex does not match the
 * result type of the launcher this handler is registered with.
 */
class HomeResultHandler<T>(val activity: HomeActivity, val caseIndex: Int) :
    ActivityResultCallback<T> {

    override fun onActivityResult(o: T) {
        val context: Context = activity
        when (caseIndex) {
            0 -> {
                val result = o as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data?.getBooleanExtra("EXTRA_CREATED", false) == true) {
                        // This is reached only when EXTRA_CREATED is true, and the non-null cast
                        // fails if the stock extra is absent.
                        val stock = data.getSerializableExtra("EXTRA_STOCK") as Stock
                        val listIntent = Intent(context, InventoryListActivity::class.java)
                        listIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        listIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        listIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        val showIntent = Intent(context, InventoryShowActivity::class.java)
                        showIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        showIntent.putExtra("EXTRA_STOCK", stock)
                        // Both intents start together: the list is brought forward without
                        // animation if it already exists, and the detail screen opens above it, so
                        // pressing back from the detail lands on the list.
                        context.startActivities(arrayOf(listIntent, showIntent))
                    }
                }
            }
            else -> {
                val isRejected = o as Boolean
                AppPreferences.getPreferences(context).edit {
                    // Stores the inverse of the received Boolean under this key.
                    putBoolean("SP_KEY_HAS_REJECTED_NOTIFICATION_PERMISSION", !isRejected)
                }
            }
        }
    }
}
