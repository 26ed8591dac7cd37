package runner

import app.binding.AccountManager
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity
import com.norvirix.twics.inventorymanager.ui.home.HomeViewModel

/**
 * Run off the main thread on every resume of the home screen: it brings the account's plan up to
 * date with the server and, on the main thread, asks the home view model to check the plan
 * status again. A failed request (no network, no session) leaves the stored plan as it is.
 */
class HomeExecuteResumeLoop(val activity: HomeActivity, val kind: Int) : Runnable {
    override fun run() {
        try {
            AccountManager(activity.applicationContext).refreshSubscription()
        } catch (e: Exception) {
            return
        }
        activity.runOnUiThread {
            if (!activity.isFinishing) {
                (activity.requireViewModel() as HomeViewModel).loadPlans()
            }
        }
    }
}
