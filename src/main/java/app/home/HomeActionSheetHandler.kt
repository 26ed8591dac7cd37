/*
 * Turns a tap on a home action-sheet entry into the matching home-screen action, chosen by the
 * entry's string tag. Every branch except plan_info first records an analytics event on the
 * activity. The branch then opens another screen, opens a URL, hands off to the weight-scale flow
 * behind a location-permission request, or logs out. After any tap, including one with a tag no
 * branch matches, the sheet is dismissed.
 */
package app.home

import android.content.Intent
import android.net.Uri
import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import com.norvirix.twics.inventorymanager.activity.NewsListActivity
import com.norvirix.twics.inventorymanager.activity.WebViewActivity
import com.norvirix.twics.inventorymanager.dialog.ActionSheet
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity
import com.norvirix.twics.inventorymanager.ui.setting.SettingActivity
import com.norvirix.twics.inventorymanager.ui.sync.SyncSettingActivity
import inventorymanager.ui.util.ActivityUtils as PermissionHelper
import inventorymanager.ui.util.ActivityUtils

/**
 * Implementing the function type lets an instance be passed wherever a (ActionSheet, ActionMenu)
 * -> Unit callback is expected, and every branch acts through the held activity.
 */
class HomeActionSheetHandler(val activity: HomeActivity) :
    (ActionSheet, ActionSheet.ActionMenu) -> Unit {

    override fun invoke(sheet: ActionSheet, menu: ActionSheet.ActionMenu) {
        when (menu.tag) {
            "zaicon" -> {
                activity.trackEventWithParams("ホーム", "ZAICON", null)
                // openWeightScale and the activity's permission launcher are handed to the helper,
                // which decides when and whether the scale screen is opened.
                PermissionHelper.requestLocationPermissions(
                    activity,
                    activity::openWeightScale,
                    activity.zaiconPermissionLauncher
                )
            }
            "plan_info" -> {
                HomeActivity.openPlanInfo(activity)
            }
            "sync" -> {
                activity.trackEventWithParams("ホーム", "同期", null)
                val syncIntent = Intent(activity, SyncSettingActivity::class.java)
                // With CLEAR_TOP, if the sync screen is already in the task, the activities above
                // it are finished and that instance is reused instead of a second copy being
                // stacked.
                syncIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivity(syncIntent)
            }
            "news" -> {
                activity.trackEventWithParams("ホーム", "お知らせ", null)
                activity.intent = Intent(activity, NewsListActivity::class.java)
                activity.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivity(activity.intent)
            }
            "help" -> {
                activity.trackEventWithParams("ホーム", "ヘルプ", null)
                val app = activity.application as InventoryManagerApplication
                // The help address is read from the "help_top" config value at tap time, and
                // ACTION_VIEW lets any app that handles the URI open it.
                val url = app.lazyComponent.configValue("help_top")
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
            "website" -> {
                activity.trackEventWithParams("ホーム", "WEBアプリ版", null)
                val webIntent = Intent(activity, WebViewActivity::class.java)
                // These extras tell WebViewActivity which page to load and to show its close
                // button.
                webIntent.putExtra("ARG_URL", "https://app.example")
                webIntent.putExtra("ARG_IS_CLOSE_BUTTON_SHOWN", true)
                activity.startActivity(webIntent)
            }
            "setting" -> {
                activity.trackEventWithParams("ホーム", "設定", null)
                val settingIntent = Intent(activity, SettingActivity::class.java)
                settingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivity(settingIntent)
            }
            "logout" -> {
                activity.trackEventWithParams("ホーム", "ログアウト", null)
                ActivityUtils.logout(activity)
            }
        }
        // Placed after the when, so the sheet closes for every tag, matched or not.
        sheet.dismiss()
    }
}
