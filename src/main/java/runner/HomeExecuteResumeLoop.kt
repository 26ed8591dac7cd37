package runner

import app.binding.AccountManager
import app.ui.dispatch.DispatchRunnable
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity
import com.norvirix.twics.inventorymanager.ui.home.HomeViewModel

/**
 * Run off the main thread on every resume of the home screen. First the merged body of this kind
 * (app/ui/dispatch/DispatchRunnable kind 18): syncWithServer signs in again with the saved
 * credentials when the server's session has expired, then the order points and the subscription
 * list are fetched. Then it brings the account's plan up to date with the server and, on the main
 * thread, asks the home view model to check the plan status again. A failed request (no network,
 * no session) leaves the stored plan as it is.
 */
class HomeExecuteResumeLoop(val activity: HomeActivity, val kind: Int) : Runnable {
    override fun run() {
        DispatchRunnable(activity, kind).run()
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
