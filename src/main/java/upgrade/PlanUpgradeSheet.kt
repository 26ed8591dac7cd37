package upgrade

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import app.binding.AccountFeature
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.ui.plan.PlanInfoActivity

/**
 * Prompt shown from a screen when the account's plan does not include [feature]: it names the
 * lowest plan that does (the feature's minimum plan). "Plan info" opens the plan screen, cancel
 * closes the prompt. The activity counterpart of app.common.PlanUpgradeDialog.show.
 */
class PlanUpgradeSheet(private val activity: Activity, private val feature: AccountFeature) {

    fun show() {
        if (activity.isFinishing) return
        val planName = activity.getString(feature.minimumPlan.nameResourceId)
        AlertDialog.Builder(activity)
            .setTitle(R.string.plan_upgrade_dialog_title)
            .setMessage(activity.getString(R.string.plan_upgrade_dialog_message, planName))
            .setPositiveButton(R.string.plan_upgrade_dialog_positive) { _, _ ->
                val intent = Intent(activity, PlanInfoActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivity(intent)
            }
            .setNegativeButton(R.string.button_cancel, null)
            .show()
    }
}
