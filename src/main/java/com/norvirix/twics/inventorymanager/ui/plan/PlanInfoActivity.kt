/*
 * Shows the plan info Compose screen with the PlanInfoViewModel that setupContent obtains;
 * onCreate casts it, so setupContent must have run first. For a subscribed user on an installed
 * versionCode below 332, it shows a Google Play payment notice once and records that in
 * SharedPreferences.
 */
package com.norvirix.twics.inventorymanager.ui.plan

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import com.norvirix.twics.inventorymanager.R
import app.planui.ScreenActivityBase

class PlanInfoActivity : ScreenActivityBase(0) {

    companion object {
        const val DEFAULT_RESULT_CODE = Activity.RESULT_CANCELED
    }
    override fun setupContent() {
        val factory = defaultViewModelProviderFactory
        viewModel = ViewModelProvider(
            viewModelStore,
            factory,
            defaultViewModelCreationExtras
        )[PlanInfoViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Compose UI の設定
        setContent {
            PlanInfoScreen(viewModel = viewModel as PlanInfoViewModel)
        }

        val viewModel = viewModel as PlanInfoViewModel
        if (viewModel.isSubscribed.value != true) {
            return
        }
        val context: Context = this.baseContext
        // This is the versionCode of this app's own installed package; a value of 332 or above
        // skips the notice.
        if (context.packageManager.getPackageInfo(context.packageName, 0).versionCode >= 332) {
            return
        }
        val sp: SharedPreferences =
            context.getSharedPreferences("SHAREDPREFERENCES_FILE_NAME_FOR_APPLICATION_INFO", 0)
        val showed =
            sp.getBoolean("SP_KEY_HAS_EVER_SHOWN_GUIDE_ABOUT_GOOGLE_PLAY_PAYMENT", false)
        if (showed) {
            return
        }

        // 注意喚起ダイアログ表示
        AlertDialog.Builder(this)
            .setTitle(R.string.dialog_title_note_about_google_play_payment)
            .setMessage(R.string.dialog_message_note_about_google_play_payment)
            .setPositiveButton(android.R.string.ok, null)
            .show()

        // フラグ保存
        val editor: SharedPreferences.Editor = sp.edit()
        // The flag is set as soon as the dialog shows, not when OK is tapped, so a dismissed
        // notice still counts as shown. apply writes in the background.
        editor.putBoolean("SP_KEY_HAS_EVER_SHOWN_GUIDE_ABOUT_GOOGLE_PLAY_PAYMENT", true)
        editor.apply()
    }

}
