/*
 * Handles the two buttons of a device-limit dialog in one of two modes. Kind 0 is the
 * forced-logout dialog and any other kind is the announcement dialog, and the mode picks the
 * analytics category. Each handler closes the dialog through the shared ObjectRef only while the
 * fragment manager has not saved state, then acts and logs an event with the plan code. Confirming
 * opens the add-user screen only when shouldShow is set. Cancelling logs out in forced mode, or in
 * announce mode may turn off future announcements.
 */
package app.ui.listeners2

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.dialog.ContentsDialogFragment
import app.dialog.ScreenCallbacks
import preferences.AppPreferences.sharedPreferences
import inventorymanager.ui.util.ActivityUtils
import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import com.norvirix.twics.inventorymanager.model.SubscriptionPlan
import com.norvirix.twics.inventorymanager.ui.user.AddUserActivity

/**
 * viewRef is read at click time, so the dialog must be stored in it before a button is tapped; a
 * null element just skips dismissing.
 */
class DeviceLimitClickAction(
    private val activity: AppCompatActivity,
    private val viewRef: kotlin.jvm.internal.Ref.ObjectRef<ContentsDialogFragment?>,
    private val plan: SubscriptionPlan,
    private val shouldShow: Boolean,
    private val kind: Int,
) : ScreenCallbacks {
    override fun onConfirm() {
        // With shouldShow false, confirm does nothing in either mode, not even closing the dialog.
        if (kind != 0) {
            if (shouldShow) {
                // 状態保存前ならダイアログを閉じる
                if (!activity.supportFragmentManager.isStateSaved) {
                    (viewRef.element)?.dismiss()
                }
                // AddUserActivityへ遷移
                activity.startActivity(
                    Intent(
                        activity,
                        AddUserActivity::class.java
                    )
                )
                (activity.application as InventoryManagerApplication).logEvent(
                    "device_limit_announce",
                    "add_user_tap",
                    plan.code,
                    null
                )
            }
        } else if (shouldShow) {
            // 状態保存前ならダイアログを閉じる
            if (!activity.supportFragmentManager.isStateSaved) {
                (viewRef.element)?.dismiss()
            }
            // AddUserActivityへ遷移
            activity.startActivity(
                Intent(
                    activity,
                    AddUserActivity::class.java
                )
            )
            (activity.application as InventoryManagerApplication).logEvent(
                "device_limit_force_logout",
                "add_user_tap",
                plan.code,
                null
            )
        }
    }

    override fun onCancel() {
        // Unlike confirm, cancel does not check shouldShow.
        if (kind != 0) {
            // 状態保存前ならダイアログを閉じる
            if (!activity.supportFragmentManager.isStateSaved) {
                (viewRef.element)?.dismiss()
            }
            // 閉じた場合、二度と表示しない
            val dialog = viewRef.element
            dialog?.let {
                // The do-not-show flag is written only for a cancellable dialog. The ref still
                // holds the dialog after dismissing, and apply saves the flag in the background.
                if (it.cancellable) {
                    val editor =
                        sharedPreferences(activity.applicationContext).edit()
                    editor.putBoolean("SP_KEY_DO_NOT_SHOW_DEVICE_LIMIT_ANNOUNCE", true)
                    editor.apply()
                }
            }
            (activity.application as InventoryManagerApplication).logEvent(
                "device_limit_announce",
                "close_tap",
                plan.code,
                null
            )
        } else {
            // 状態保存前ならダイアログを閉じる
            if (!activity.supportFragmentManager.isStateSaved) {
                (viewRef.element)?.dismiss()
            }
            // ログアウト
            ActivityUtils.logout(activity)
            (activity.application as InventoryManagerApplication).logEvent(
                "device_limit_force_logout",
                "logout_tap",
                plan.code,
                null
            )
        }
    }
}
