package permission

import com.norvirix.twics.inventorymanager.ui.home.HomeActivity
import preferences.AppPreferences

/**
 * Receives the answer to the home screen's notification (or exact alarm) permission request and
 * remembers a refusal, so the home screen does not ask again at each start.
 */
class HomeNotificationPermissionCallback(val activity: HomeActivity, val kind: Int) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        AppPreferences.getPreferences(activity).edit()
            .putBoolean("SP_KEY_HAS_REJECTED_NOTIFICATION_PERMISSION", !granted)
            .apply()
    }
}
