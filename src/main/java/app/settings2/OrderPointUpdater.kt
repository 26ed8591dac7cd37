/*
 * Runs one of two order-point jobs for a SettingsFragment, chosen by the orderPoint code given to
 * the constructor. Code 0 hands a job to a single-thread executor together with a main-looper
 * Handler, so its results can be posted back to the UI thread. Any other code syncs the
 * order-point switch, section, mail-authentication help link, time spinner and optimal-inventory
 * switch with the stored preferences. The fragment's orderPointReady and optimalInventoryFlag are
 * lowered first and raised only after the widgets hold their stored values.
 */
package app.settings2

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.h_2
import preferences.AppPreferences
import app.device.AppUtils
import guide.GuideHelper
import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import com.norvirix.twics.inventorymanager.R
import java.util.concurrent.Executors

class OrderPointUpdater(val fragment: SettingsFragment, val orderPoint: Int) : Runnable {

    override fun run() {
        when (orderPoint) {
            // Loads in the background and reports back on the main thread
            0 -> {
                val handler = Handler(Looper.getMainLooper())
                val executor = Executors.newSingleThreadExecutor()
                executor.execute(h_2(15, fragment, handler))
                // shutdown still lets the queued job run, but the executor takes no new work, and
                // its thread ends once the job finishes.
                executor.shutdown()
            }
            else -> {
                // Both flags stay false while the widgets below are set programmatically.
                fragment.optimalInventoryFlag = false
                fragment.orderPointReady = false
                val binding = fragment.binding
                val orderPointSwitch = binding.switchOrderPoint
                val orderPointSpinner = binding.spinnerOrderPoint
                // The order_point preference alone decides whether the order-point section and its
                // help text are shown.
                if (AppPreferences.getFunctionPreference(fragment.requireContext()).order_point) {
                    orderPointSwitch.isChecked = true
                    fragment.binding.orderPointLayout.visibility = View.VISIBLE
                    // The mail label stays hidden in a Japanese locale, while the authentication
                    // text below is shown either way.
                    if (!AppUtils.isJapaneseLocale()) {
                        fragment.binding.orderPointMailLabel.visibility = View.VISIBLE
                    }
                    val authenticationText = fragment.binding.textOrderPointMailAuthentication
                    authenticationText.visibility = View.VISIBLE
                    val string = fragment.getString(R.string.help_order_point_mail_domain)
                    val application = fragment.requireActivity().application
                    // The link target comes from the remote-config key help_order_point_mail, and
                    // the cast needs the application to be InventoryManagerApplication.
                    AppUtils.linkifyText(authenticationText, string, (application as InventoryManagerApplication).getRemoteConfig().getString("help_order_point_mail"), fragment)
                } else {
                    orderPointSwitch.isChecked = false
                    fragment.binding.orderPointLayout.visibility = View.GONE
                    fragment.binding.orderPointMailLabel.visibility = View.GONE
                    fragment.binding.textOrderPointMailAuthentication.visibility = View.GONE
                }
                val currentItem = AppPreferences.getFunctionPreference(fragment.requireContext()).getOrderPointMail(fragment.getString(R.string.time_default_order_point))
                // indexOf returns -1 when the stored time is not in orderPointTimes.
                // The spinner tells onItemSelected of a move only at its next layout, after
                // orderPointReady is raised below; clearing focusable makes onItemSelected swallow
                // that notice, as it does the adapter's first selection.
                if (fragment.orderPointTimes.indexOf(currentItem).let { it >= 0 && it != orderPointSpinner.selectedItemPosition }) orderPointSpinner.isFocusable = false
                orderPointSpinner.setSelection(fragment.orderPointTimes.indexOf(currentItem))
                // Set only after the spinner selection.
                fragment.orderPointReady = true
                // Read only after orderPointReady is raised, and optimalInventoryFlag is raised
                // only once the switch holds this value.
                val optimalInventoryFlag = GuideHelper.isOptimalInventoryLevelEnabled(fragment.requireContext(), null)
                fragment.binding.switchOptimalInventory.isChecked = optimalInventoryFlag
                fragment.optimalInventoryFlag = true
            }
        }
    }
}
