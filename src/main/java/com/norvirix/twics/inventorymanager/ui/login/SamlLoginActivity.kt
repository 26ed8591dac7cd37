package com.norvirix.twics.inventorymanager.ui.login

import app.binding.AppConfig
import app.di.GeneratedActivityBase
import app.databinding.TwoTextBindingBase
import androidx.databinding.DataBindingUtil
import app.dialog.LoginDialog
import app.dialog.LoginListener
import app.dispatch5.LoginFragment2
import app.ui.login.SamlLogoutAction
import dialog.ConfirmDialogBuilder
import app.view.setOnSingleClickListener
import api.ApiClientCache
import app.concurrent.BindingAdapters
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import app.sync2.SyncJob as ChoreographerLoop
import app.binding.AccountManager.ServerMessageException
import app.binding.AccountManager.UnavailableUserException
import app.binding.AccountManager.UserIdChangedException
import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import com.norvirix.twics.inventorymanager.activity.ConfirmUserInfoAtStartupActivity
import com.norvirix.twics.inventorymanager.net.ZaicoHttpException
import com.norvirix.twics.inventorymanager.service.SynchronizationService
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonSyntaxException
import android.content.Intent
import android.net.ParseException
import android.net.Uri
import android.os.Bundle
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import java.io.IOException
import java.net.SocketTimeoutException
import org.json.JSONException
import retrofit2.HttpException

class SamlLoginActivity : GeneratedActivityBase(16), LoginListener {

    lateinit var binding: TwoTextBindingBase
    @JvmField
    val loginVerifier: Lazy<String> = lazy {
        CryptUtil.getLoginVerifier(this)
    }

    override fun inflateBinding() {
        super.inflateBinding()
        // Unlike a manual addView, attachToRoot true adds the layout to the base content container
        // directly.
        binding = DataBindingUtil.inflate<TwoTextBindingBase>(
            layoutInflater,
            2131493259,
            getBaseBinding().contentContainer as FrameLayout,
            true
        ) as TwoTextBindingBase
    }

    override fun onBindingReady() {
        viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[SamlLoginViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both texts run SamlLogoutAction, told apart by index 1 for secondaryText and 0 for
        // primaryText.
        binding.secondaryText.setOnSingleClickListener({ SamlLogoutAction(this, 1).invoke(it) })
        binding.primaryText.setOnSingleClickListener({ SamlLogoutAction(this, 0).invoke(it) })
        // Links can arrive either at creation or later through onNewIntent, and both paths share
        // handleIntent.
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    fun handleIntent(intent: Intent?) {
        // An intent without data is ignored silently.
        val data: Uri = intent?.data ?: return
        // Scheme and host must both match exactly; any other link is ignored.
        if (data.scheme != "inventory-app" || data.host != "saml-auth-result") return
        val loginToken: String = data.getQueryParameter("login_token") ?: ""
        if (loginToken.isNotEmpty()) {
            val verifier: String = loginVerifier.value
            val loginDialog = LoginDialog()
            val bundle = Bundle()
            // The dialog can be cancelled and is marked as SAML, carrying both the token and the
            // verifier.
            bundle.putInt("ARG_TEXT_ID", 2131887190)
            bundle.putBoolean("ARG_IS_CANCELABLE", true)
            bundle.putString("ARG_LOGIN_TOKEN", loginToken)
            bundle.putString("ARG_LOGIN_VERIFY", verifier)
            bundle.putBoolean("ARG_SAML_REQUIRED", true)
            loginDialog.arguments = bundle
            loginDialog.show(supportFragmentManager, "I8.w")
        } else {
            val errorCode: String? = data.getQueryParameter("error_code")
            showErrorDialog(
                String.format(
                    "%s(%s)",
                    data.getQueryParameter("error"),
                    errorCode
                )
            )
        }
    }

    /**
     * Credentials typed into the dialog are ignored on this SAML path.
     */
    override fun onCredentialsSubmitted(loginId: String, password: String) {
        // no-op
    }

    /**
     * Re-enables in-app messages, then opens the next screen with CLEAR_TOP and SINGLE_TOP and no
     * transition animation, and finishes this one.
     */
    override fun onSkip() {
        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(false)
        startActivity(Intent(this, ConfirmUserInfoAtStartupActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        })
        overridePendingTransition(0, 0)
        finish()
    }

    /**
     * onUnauthorized uses the same message that onError uses for HTTP 401.
     */
    override fun onUnauthorized() {
        val message: String = getString(2131886347)
        showErrorDialog(message)
        logError(message)
    }

    /**
     * Rethrowing inside the try lets the catch clauses dispatch on the exception's type. Anything
     * that is not an IOException is sent to Crashlytics first. SocketTimeoutException must stay
     * above the IOException clause, because it is an IOException and would otherwise get the
     * generic network message.
     */
    override fun onError(exception: Exception) {
        try {
            if (!(exception is IOException)) {
                FirebaseCrashlytics.getInstance().recordException(exception)
            }
            throw exception
        } catch (exception: HttpException) {
            val code = exception.code()
            var message: String? = exception.message()
            // For a 401 the server's status message is replaced by the unauthorized resource
            // string.
            if (code == 401) {
                message = getString(2131886347)
            }
            showErrorDialog(message!!)
            logError(message)
        } catch (exception: ZaicoHttpException) {
            val message: String = getString(exception.getErrorMessageResId())
            showErrorDialog(message)
            logError(message)
        } catch (socketTimeoutException: SocketTimeoutException) {
            val str = getString(2131886350)
            showErrorDialog(str)
            logError(getString(2131886350))
        } catch (exception: IOException) {
            val str2 = getString(2131886335)
            showErrorDialog(str2)
            logError(getString(2131886335))
        } catch (unavailableUserException: UnavailableUserException) {
            // Both account exceptions run the same wipe: reschedule sync, drop the cached API
            // client, clear preferences after loading them, stop the sync loop, suppress in-app
            // messages and store empty credentials.
            SynchronizationService.rescheduleSyncWork(this)
            ApiClientCache.client = null
            AppConfig.ensureLoaded(this)
            AppConfig.clearPreferences(this)
            ChoreographerLoop.setRunning(this, false)
            FirebaseInAppMessaging.getInstance().setMessagesSuppressed(true)
            BindingAdapters.saveCredentials(this, "", "")

            val str3: String = getString(2131886394)
            showErrorDialog(str3)
            logError(getString(2131886394))
        } catch (jSONException: JSONException) { // レスポンスがJSONとして解析できない場合
            val str4 = getString(2131886351)
            showErrorDialog(str4)
            logError(getString(2131886351))
        } catch (jsonSyntaxException: JsonSyntaxException) { // レスポンスがJSONとして解析できない場合
            val str5 = getString(2131886351)
            showErrorDialog(str5)
            logError(getString(2131886351))
        } catch (parseException: ParseException) {
            val str6 = getString(2131886351)
            showErrorDialog(str6)
            logError(getString(2131886351))
        } catch (userIdChangedException: UserIdChangedException) { // ユーザーID変更時
            SynchronizationService.rescheduleSyncWork(this)
            ApiClientCache.client = null
            AppConfig.ensureLoaded(this)
            AppConfig.clearPreferences(this)
            ChoreographerLoop.setRunning(this, false)
            FirebaseInAppMessaging.getInstance().setMessagesSuppressed(true)
            BindingAdapters.saveCredentials(this, "", "")
            val str7: String = getString(2131886389)
            showErrorDialog(str7)
            logError(getString(2131886389))
        } catch (exception2: Exception) {
            // Types with no clause of their own are rethrown wrapped in RuntimeException.
            throw RuntimeException(exception2)
        }
    }

    override fun onServerMessageError(serverMessageException: ServerMessageException) {
        // The message text comes from ApiClientCache.buildErrorMessage applied to the server
        // exception.
        val message: String =
            ApiClientCache.buildErrorMessage(serverMessageException, this)
        showErrorDialog(message)
        logError(message)
    }

    /**
     * Every error path in this class ends here: a confirm dialog with a fixed icon, title and
     * button, tagged with LoginFragment2's simple name.
     */
    override fun showErrorDialog(str: String?) {
        ConfirmDialogBuilder(1)
            .show(
                supportFragmentManager,
                LoginFragment2::class.java.simpleName,
                2131231276,
                getString(2131886381),
                str, null,
                getString(2131886747)
            )
    }

    companion object {
        @JvmField
        val defaultState = 0

        /**
         * In the companion so it needs no instance; every entry is logged as a warning under the
         * fixed "ログイン" tag.
         */
        fun logError(message: String) {
            InventoryManagerApplication.instance.logWarning("ログイン", message)
        }
    }
}
