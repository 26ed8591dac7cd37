/*
 * Routes several kinds of Android and Play Services callbacks through one class, with each entry
 * point casting [target] to the type it needs. An activity result passes the chosen groups to the
 * add-user view model. A preference change mirrors a switch into shared preferences. A finished
 * task logs any failure and then runs [target] as a function. `run` clears the busy flag and
 * selects the last list index. Only `run` reads [kind].
 */
package app.dispatch2

import app.binding.AccountFeature
import app.binding.AccountManager

import android.app.Activity

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsViewModel
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsViewModel
import com.norvirix.twics.inventorymanager.ui.user.AddUserActivity
import com.norvirix.twics.inventorymanager.ui.user.AddUserViewModel

import app.ui.BaseStocktakeActivity

import preferences.AppPreferences

/**
 * Shared callback implementation; [kind] selects which behaviour a callback runs
 * and [target] holds the object that behaviour works on.
 */
class SwitchDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : ActivityResultCallback<ActivityResult>,
    Preference.OnPreferenceChangeListener, OnCompleteListener<Any?>, Runnable {

    /**
     * With a null target, `onComplete` still logs failures, and the null-safe invoke then does
     * nothing.
     */
    constructor() : this(null, 26)

    override fun onActivityResult(data: ActivityResult) {
        val result = data as ActivityResult?
        val binderMaster = target as AddUserActivity
        // Only an OK result that carries an intent updates the groups, so a cancelled pick leaves
        // the current selection unchanged.
        if (result != null && result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            if (intent != null) {
                val addUserVM = binderMaster.getViewModel() as AddUserViewModel
                addUserVM.setSelectedGroups(intent.getParcelableArrayListExtra("SELECTED_GROUPS"))
            }
        }
    }

    override fun onPreferenceChange(preference: Preference, value: Any?): Boolean {
        val sPreBuiltinMonitorActivity = target as SwitchPreferenceCompat
        val coreContext = value as Boolean
        sPreBuiltinMonitorActivity.isChecked = coreContext
        val context = sPreBuiltinMonitorActivity.context
        // The switch is checked whatever the outcome, but the preference key is written only when
        // the account has the weight-scale feature.
        if (AccountManager(context).isFunctionAvailable(AccountFeature.UseWeightScale)) {
            val editor = AppPreferences.getSharedPreferences(context).edit()
            editor.putBoolean("SP_KEY_USE_WEIGHT_SCALE", coreContext)
            editor.apply()
        }
        // Returning the new value means the framework accepts a change to true and rejects a
        // change to false, even though `isChecked` was already set above.
        return coreContext
    }

    override fun onComplete(task: Task<Any?>) {
        if (!task.isSuccessful) {
            // A failed task without an exception records nothing, and the callback below runs
            // after both success and failure.
            task.exception?.also { FirebaseCrashlytics.getInstance().recordException(it) }
        }
        (target as (() -> Any?)?)?.invoke()
    }

    override fun run() {
        when (kind) {
            // Kind 20 works on packing slips, and every other kind works on a receiving purchase.
            20 -> {
                val holder = target as BaseStocktakeActivity
                (holder.viewModel as CysaVelDetailsViewModel).apply {
                    busy.setValue(false)
                    // Selects the last item index: 5 items give 4, and a null or empty list gives
                    // -1.
                    deliveredDateSet.setValue((this.packingSlip.packingSlipItems?.size ?: 0) - 1)
                }
            }
            else -> {
                val binderMaster = target as BaseStocktakeActivity
                (binderMaster.viewModel as ReceivingDetailsViewModel).also { viewModel ->
                    viewModel.busy.setValue(false)
                    // This is the same last-index rule applied to purchase items, so 3 items give
                    // 2.
                    viewModel.isFilterHidden.setValue((viewModel.purchase.purchaseItems?.size ?: 0) - 1)
                }
            }
        }
    }
}
