/*
 * Routes three kinds of callbacks for the plan-change activity, chosen by the kind given at
 * construction. Kind 0 takes a Boolean re-login result, kind 1 takes a PlanChangeEvent, and any
 * other kind takes an OnBackPressedCallback. Kind 0 and the back path both end the task, open the
 * login screen and set a flag in shared preferences, and they do it the same way. The confirmation
 * fragment that kind 1 adds under tag "ea.a" is what the back path looks for. Every call returns
 * Unit.
 */
package planchange

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.activity.OnBackPressedCallback

import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import com.norvirix.twics.inventorymanager.ui.login.LoginActivity
import com.norvirix.twics.inventorymanager.ui.plan.change.PlanChangeActivity
import com.norvirix.twics.inventorymanager.ui.plan.change.PlanChangeViewModel

import kotlin.jvm.internal.Lambda

/**
 * The argument must match the kind, because a wrong type fails with ClassCastException at the
 * cast.
 */
class PlanChangeCallbacks(private val kind: Int, private val activity: PlanChangeActivity) :
    Lambda<Any>(1), (Any?) -> Any {

    override fun invoke(o: Any?): Any {
        when (kind) {
            0 -> {
                val b = o as Boolean?
                val viewModel = activity.viewModel as PlanChangeViewModel
                // Clears reLoginEvent before b is read. b is asserted non-null, so a null argument
                // throws NullPointerException here.
                viewModel.reLoginEvent.setValue(null)
                if (b!!) {
                    // ログイン画面へ遷移し、プラン変更メッセージ表示フラグを立てる
                    val loginPageIntent = Intent(activity, LoginActivity::class.java)
                    // CLEAR_TASK together with NEW_TASK drops every activity in the current task,
                    // so back from LoginActivity cannot return to plan change.
                    loginPageIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    activity.startActivity(loginPageIntent)
                    // Passing 0 for both animations makes the switch to login show with no
                    // transition.
                    activity.overridePendingTransition(0, 0)

                    val editor = activity.getSharedPreferences("SHAREDPREFERENCES_FILE_NAME_FOR_WELCOME_MESSAGE", Context.MODE_PRIVATE).edit()
                    editor.putBoolean("SP_KEY_NEED_TO_SHOW_PREMIUM_CHANGED_MESSAGE", true)
                    // apply() updates the in-memory preferences at once and writes to disk later,
                    // so the flag is already true when LoginActivity reads it.
                    editor.apply()
                }
            }

            1 -> {
                // プラン変更時のイベント処理
                val event = o as PlanChangeEvent?
                val fragmentManager = activity.supportFragmentManager
                // A null event or any unlisted event falls through to the empty else and does
                // nothing.
                when (event) {
                    PlanChangeEvent.SHOW_PAYMENT_SETTING -> {
                        // 確認画面へ遷移
                        val transaction = fragmentManager.beginTransaction()
                        // This is a replace with no back stack entry, so back does not pop it. The
                        // back path finds this fragment by its tag instead.
                        transaction.replace(android.R.id.content, PlanChangeConfirmFragment(), "ea.a")
                        transaction.commit()
                    }
                    PlanChangeEvent.SHOW_FREE_PLAN_CONFIRM -> {
                        val transaction = fragmentManager.beginTransaction()
                        // This uses add, not replace, so the current fragment stays underneath the
                        // free-plan confirmation.
                        transaction.add(android.R.id.content, FreePlanConfirmFragment(), "ea.q")
                        transaction.commit()
                    }
                    PlanChangeEvent.SHOW_PREMIUM_PURCHASE -> {
                        val transaction = fragmentManager.beginTransaction()
                        transaction.replace(android.R.id.content, PlanChangeFragment(), "ea.m")
                        // The back stack entry lets system back pop this transaction and return to
                        // the previous fragment.
                        transaction.addToBackStack(null)
                        transaction.commit()
                    }
                    PlanChangeEvent.SHOW_PREMIUM_CHANGED_DIALOG -> {
                        activity.finish()
                    }
                    PlanChangeEvent.SHOW_UNSUBSCRIPTION_POLICY_PAGE -> {
                        // 特定商取引法ページを出す
                        val intent = Intent(Intent.ACTION_VIEW)
                        // The page address comes from remote config under
                        // "url_commercial_transaction_law" and opens in an app that handles
                        // ACTION_VIEW.
                        intent.data = Uri.parse((activity.application as InventoryManagerApplication).remoteConfig.getString("url_commercial_transaction_law"))
                        activity.startActivity(intent)
                    }
                    else -> {
                    }
                }
            }

            else -> {
                // 戻る操作時の処理
                val callback = o as OnBackPressedCallback
                val fragmentManager = activity.supportFragmentManager
                val fragment = fragmentManager.findFragmentByTag("ea.a")
                // A fragment still held under the tag but no longer added does not count, so back
                // then behaves normally.
                if (fragment != null && fragment.isAdded) {
                    // 確認画面表示中はログイン画面へ遷移させる
                    val loginPageIntent = Intent(activity, LoginActivity::class.java)
                    loginPageIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    activity.startActivity(loginPageIntent)
                    activity.overridePendingTransition(0, 0)

                    val editor = activity.getSharedPreferences("SHAREDPREFERENCES_FILE_NAME_FOR_WELCOME_MESSAGE", Context.MODE_PRIVATE).edit()
                    editor.putBoolean("SP_KEY_NEED_TO_SHOW_PREMIUM_CHANGED_MESSAGE", true)
                    editor.apply()
                } else {
                    // それ以外は通常の戻る操作を行う
                    callback.isEnabled = false
                    activity.onBackPressedDispatcher.onBackPressed()
                }
            }
        }
        return Unit
    }
}
