package com.norvirix.twics.inventorymanager.activity

import android.content.Intent
import android.os.Bundle
import app.binding.AccountManager
import app.binding.AppConfig
import app.callbacks.BaseActivity
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.service.SynchronizationService
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity
import com.norvirix.twics.inventorymanager.ui.login.LoginActivity
import java.io.IOException

/**
 * Confirms the stored user with the server when the app starts with a signed-in user: the
 * session is renewed (signing in again with the stored credentials when it has expired) and the
 * subscription is read again. Home follows; without a connection the stored user info is used as
 * it is. A stored account that is gone or belongs to another user signs the user out.
 */
class ConfirmUserInfoAtStartupActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Thread {
            var signedOut = false
            try {
                if (connectionLiveData.isOnline()) {
                    val accountManager = AccountManager(this)
                    accountManager.login()
                    accountManager.refreshSubscription()
                }
            } catch (e: AccountManager.NoValidAccountException) {
                signedOut = true
                reportError(e, R.string.un_authorized)
            } catch (e: AccountManager.UserIdChangedException) {
                signedOut = true
                reportError(e, R.string.un_authorized)
            } catch (e: AccountManager.ServerMessageException) {
                reportError(e, R.string.error_message_server_communication)
            } catch (e: AccountManager.SamlAuthenticationErrorException) {
                reportError(e, R.string.error_message_server_communication)
            } catch (e: IOException) {
                reportError(e, R.string.error_message_connection)
            } catch (e: Exception) {
                reportError(e, R.string.error_message_server_communication)
            }
            if (signedOut) {
                SynchronizationService.rescheduleSyncWork(this)
                AppConfig.ensureLoaded(this)
                AppConfig.clearPreferences(this)
            }
            runOnUiThread {
                val next = if (signedOut) LoginActivity::class.java else HomeActivity::class.java
                val intent = Intent(this, next)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent)
                overridePendingTransition(0, 0)
                finish()
            }
        }.start()
    }
}
