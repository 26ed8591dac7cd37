/*
 * Serves as the launch and sign-in screen. onCreate checks for an app update at most once per day,
 * resets the background sync count, and then either forwards a signed-in user to the startup
 * confirmation screen or shows the login fragment. It also opens the new-feature page after
 * certain upgrades and handles push-notification extras. It ends by passing the launch intent
 * through onNewIntent, where a "saml_login" link stores a login URL and any stored URL switches to
 * SamlLoginActivity. The login fragment is added and later found under the same tag, "M8.k".
 */
package com.norvirix.twics.inventorymanager.ui.login

import android.content.Intent
import android.content.pm.PackageManager.NameNotFoundException
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import api.ApiClient
import app.binding.AccountManager
import app.binding.AppConfig
import app.callbacks.BaseActivity
import app.callbacks.ViewActionHandler
import androidx.core.os.BundleCompat
import app.listeners.SuccessListenerAdapter
import app.ui.login.LoginResultCallback
import app.dispatch5.LoginFragment2
import app.dispatch5.LoginFragmentListener
import app.dispatch5.OnFragmentInteractionListener
import preferences.AppPreferences
import androidx.activity.result.contract.ActivityResultContracts
import preferences.AppPreferences as ColorRes
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import app.device.AppUtils
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import com.norvirix.twics.inventorymanager.activity.ConfirmUserInfoAtStartupActivity
import com.norvirix.twics.inventorymanager.activity.WebViewActivity
import com.norvirix.twics.inventorymanager.model.NotificationPayload
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

class LoginActivity : BaseActivity(), LoginFragmentListener, OnFragmentInteractionListener {

    /**
     * Set in onCreate before onCreate calls onNewIntent; while it is null, onNewIntent skips its
     * signed-in check.
     */
    var loginHelper: AccountManager? = null
    @JvmField
    var loginUrl = ""
    @JvmField
    var pendingUrl = ""

    /**
     * Both launchers are created as fields because registerForActivityResult must run before the
     * activity is started; the shared callback class tells them apart by its index, 0 here and 1
     * below.
     */
    val updateLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LoginResultCallback(this, 0))

    val samlLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LoginResultCallback(this, 1))

    override fun onCreate(bundle: Bundle?) {
        // Theme and bar colours are applied before super.onCreate so the window uses them from its
        // first frame.
        this.setTheme(2131951630)
        this.getWindow().setStatusBarColor(ContextCompat.getColor(this, 2131099681))
        this.getWindow().setNavigationBarColor(ContextCompat.getColor(this, 2131099681))
        super.onCreate(bundle)

        installSplashScreen()

        // Check for an app update unless it was already shown today or the device is in Firebase Test Lab
        if (!"true".equals(
                Settings.System.getString(this.contentResolver,
                "firebase.test.lab"))
        ) {
            val preferences = this.getSharedPreferences("SHAREDPREFERENCES_FILE_NAME_FOR_APPLICATION_INFO", 0)
            // The stored value is read as epoch seconds; a missing key gives 0, the epoch itself,
            // which is never after today's midnight, so the check runs.
            val shownTodayTime = ZonedDateTime.ofInstant(
                Instant.ofEpochSecond(preferences.getLong("SP_KEY_HAS_SHOWN_APP_UPDATE_TODAY", 0L)),
                ZoneId.systemDefault()
            )
            val now = AppUtils.now()

            // The check is skipped when the stored time is after local midnight today. For
            // example, 09:00 today skips it, while any time yesterday lets it run, provided the
            // device is online.
            if (!shownTodayTime.isAfter(now.toLocalDate().atStartOfDay(now.zone)) && AppUtils.isNetworkConnected(this)) {
                val appUpdateManager = AppUpdateManagerFactory.create(this)
                appUpdateManager.appUpdateInfo.addOnSuccessListener(
                    SuccessListenerAdapter(ViewActionHandler(26, this, appUpdateManager), 24)
                )
            }
        }

        val prefs = ColorRes.getPreferences(this)

        // The background sync count starts again at zero on every launch.
        prefs.edit { putInt("SP_KEY_BACKGROUND_SYNC_COUNT", 0) }
        ColorRes.saveFlag(this, false)

        loginHelper = AccountManager(this)
        AppConfig.ensureLoaded(this)

        // A signed-in user leaves at once: the flags reuse an existing startup screen, the zero
        // transition hides the switch, and in-app messages are allowed again.
        if (AppConfig.current.isLoggedIn()) {
            val intent = Intent(this, ConfirmUserInfoAtStartupActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
            this.overridePendingTransition(0, 0)
            this.finish()
            FirebaseInAppMessaging.getInstance().setMessagesSuppressed(false)
        } else {
            // A null bundle means first creation; after recreation the fragment manager restores
            // the fragment, so adding it again would duplicate it.
            if (bundle == null) {
                val fragmentManager = this.supportFragmentManager
                val backStackRecord = fragmentManager.beginTransaction()
                backStackRecord.add(
                    android.R.id.content,
                    LoginFragment2(),
                    "M8.k"
                )
                backStackRecord.commit()
            }
            // In-app messages stay suppressed while the login form is shown.
            FirebaseInAppMessaging.getInstance().setMessagesSuppressed(true)
        }

        // Show the new-feature page once after updating from a version older than the one that introduced it
        val editor = this.getSharedPreferences("SHAREDPREFERENCES_FILE_NAME_FOR_NEW_FEATURE", 0)

        val lastCheckedVersionCode = editor.getInt("SP_KEY_LAST_CHECKED_VERSION_CODE_FOR_SHOW_NEW_FEATURE", 0)
        val code: Int = try {
            packageManager.getPackageInfo(packageName, 0).versionCode
        } catch (e: NameNotFoundException) {
            throw RuntimeException(e)
        }
        // The page opens only when the version changed, a version was stored before (so a fresh
        // install, with 0, is skipped), that version is below the resource threshold, and the
        // locale is Japanese. For example, stored 40, threshold 42 and current 45 opens it.
        if (lastCheckedVersionCode != code &&
            lastCheckedVersionCode > 0 && lastCheckedVersionCode
            < resources.getInteger(2131361805) &&
            AppUtils.isJapaneseLocale()) {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra(
                "ARG_URL",
                "https://www.vendor.example/wp-content/uploads/2020/03/android_stocktaking_newfunction.html"
            )
            intent.putExtra("ARG_IS_CLOSE_BUTTON_SHOWN", true)
            this.startActivity(intent)
        }

        val code2: Int = try {
            packageManager.getPackageInfo(packageName, 0).versionCode
        } catch (e2: NameNotFoundException) {
            throw RuntimeException(e2)
        }
        val edit =
            editor.edit()
        // Stores the current version on every launch, so the same upgrade never opens the page
        // twice.
        edit.putInt("SP_KEY_LAST_CHECKED_VERSION_CODE_FOR_SHOW_NEW_FEATURE", code2)
        edit.apply()

        val extras2 = intent.extras
        if (extras2 != null && !extras2.isEmpty) {
            // An attached notification payload is logged as an "open" analytics event with its
            // title and message.
            val notificationPayload = BundleCompat.getParcelable(extras2,
                "extra_notification_payload", NotificationPayload::class.java
            ) as NotificationPayload?
            if (notificationPayload != null) {
                (this.applicationContext as InventoryManagerApplication).logEvent(
                    "push_notification", "open",
                    notificationPayload.title, arrayOf(notificationPayload.message)
                )
            }
            // A push notification's link opens only when it is on the service's own server (the web
            // view sends it the session cookie): this launcher screen can be started by any app.
            if (!TextUtils.isEmpty(extras2.getString("google.message_id")) && !TextUtils.isEmpty(
                    extras2.getString(
                        "url"
                    )) && Uri.parse(ApiClient.getBaseUrl(this)).let { base -> Uri.parse(extras2.getString("url")).let { it.scheme.equals(base.scheme, true) && it.host.equals(base.host, true) } } ) {
                val intent2 = Intent(this, WebViewActivity::class.java)
                intent2.putExtra("ARG_URL", extras2.getString("url"))
                intent2.putExtra("ARG_IS_CLOSE_BUTTON_SHOWN", true)
                this.startActivity(intent2)
            }
        }
        // Routing the launch intent through onNewIntent gives it the same deep-link handling as
        // intents delivered later to this instance.
        this.onNewIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val accountManager = this.loginHelper
        if (accountManager != null) {
            AppConfig.ensureLoaded(accountManager.context)
            // Signed-in users get no SAML redirect.
            if (AppConfig.current.isLoggedIn()) {
                return
            }
        }
        val data = intent.data
        // Only the host is compared, so any scheme with host "saml_login" stores its login_url
        // parameter; a link without that parameter leaves the stored URL unchanged.
        if (data != null && "saml_login" == data.host) {
            val queryParameter = data.getQueryParameter("login_url")
            if (queryParameter != null) {
                AppPreferences.get(this).edit().putString("SP_KEY_SAML_LOGIN_URL", queryParameter)
                    .apply()
            }
        }
        // Any non-empty stored URL, from this intent or an earlier one, sends each signed-out
        // launch to the SAML screen and closes this one.
        if (AppPreferences.get(this).getString(
                "SP_KEY_SAML_LOGIN_URL", "")!!.length > 0) {
            this.startActivity(Intent(this, SamlLoginActivity::class.java))
            this.finish()
        }
    }

    /**
     * After sign-in during the stocktake campaign: home opens, then the campaign page when there is
     * one.
     */
    override fun onCampaignMessageResolved(url: String?) {
        (supportFragmentManager.findFragmentByTag("M8.k") as LoginFragment2?)?.onCode(url)
    }

    companion object {
        @JvmField
        val UNUSED_FLAG = 0
    }
}
