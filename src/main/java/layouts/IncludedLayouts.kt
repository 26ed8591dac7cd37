package layouts

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.binding.AccountFeature
import app.binding.ViewActionClickListener
import com.norvirix.twics.inventorymanager.R

/**
 * Prompt shown when a function is tapped that the account's plan (or the user's functional
 * authority) does not unlock. It names the plan the function needs and offers the plan screen;
 * the plan-change button is ViewActionClickListener kind 13, which checks the network first.
 */
class IncludedLayouts(@JvmField val activity: Activity, @JvmField val feature: AccountFeature) {

    /** The screen the prompt is shown on; the plan-change handler starts the plan screen from it. */
    @JvmField
    val host: Activity = activity

    fun show() {
        if (activity.isFinishing) {
            return
        }
        val planName = activity.getString(feature.minimumPlan.nameResourceId)
        val planChange = ViewActionClickListener(this, 13)
        AlertDialog.Builder(activity)
            .setTitle(R.string.plandialog_title_premiumlevel)
            .setMessage(activity.getString(R.string.plandialog_title_planlevel) + "\n" + planName)
            .setPositiveButton(R.string.plan_change_text) { _, _ -> planChange.onClick(View(activity)) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
