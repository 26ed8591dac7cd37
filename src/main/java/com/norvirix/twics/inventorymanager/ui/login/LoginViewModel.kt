/*
 * Holds the login form fields and flags as observable values. On construction it fills account and
 * password from saved credentials when both are present. getSavedAccountInfo reads the login id
 * through BindingAdapters and the password from private shared preferences, passing it through
 * decryptIfEncrypted, and returns them as a two-element list. hideKeyboard closes the soft
 * keyboard for the window the given view belongs to.
 */
package com.norvirix.twics.inventorymanager.ui.login

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.MutableLiveData as a0_2
import androidx.lifecycle.LifecycleObserver as s_2
import androidx.lifecycle.MutableLiveData as y_2
import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import app.ui.BaseViewModel
import app.concurrent.BindingAdapters
import app.dispatch2.DispatchingWrapper

/**
 * ログイン画面のViewModel
 */
class LoginViewModel : BaseViewModel(), s_2 {

    /**
     * アカウント名
     */
    val account = a0_2<String>("")

    /**
     * パスワード
     */
    val password = a0_2<String>("")

    /**
     * サーバーアドレス
     */
    val serverAddress = a0_2<String>("")

    /**
     * ローディング表示中か
     */
    val isLoading = a0_2<Boolean>(false)

    /**
     * ログインボタンの有効/無効フラグ
     */
    val isLoginEnabled = a0_2<Boolean>(false)

    /**
     * ログインのイベント
     */
    val loginEvent = y_2<Boolean>()

    val loginListener = object {}

    init {
        // Index 0 is the login id and index 1 the password, in the order getSavedAccountInfo adds
        // them. On null, both fields keep their empty defaults.
        getSavedAccountInfo(InventoryManagerApplication.instance)?.also {
            account.value = it[0]
            password.value = it[1]
        }
    }

    /**
     * 保存したアカウント情報を取得します。
     *
     * @param context コンテキスト
     * @return アカウント情報
     */
    private fun getSavedAccountInfo(context: Context): ArrayList<String?>? {
        val loginId = BindingAdapters.getSavedEmail(context)
        val sharedPreferences: SharedPreferences = context.getSharedPreferences(
            "SHAREDPREFERENCES_FILE_NAME_FOR_ACCOUNT_INFO",
            Context.MODE_PRIVATE
        )
        // The password is kept encrypted with the key store's key (AccountManager.saveCredentials).
        val password = DispatchingWrapper(23).decryptIfEncrypted(sharedPreferences.getString("SP_KEY_PASSWORD", ""))

        // If either value is missing or empty, the result is null, so a half-saved account never
        // fills the form.
        if (TextUtils.isEmpty(loginId) || TextUtils.isEmpty(password)) {
            return null
        }
        val accountInfoList = ArrayList<String?>(2)
        accountInfoList.add(loginId)
        accountInfoList.add(password)

        return accountInfoList
    }

    /**
     * キーボードを隠します。
     *
     * @param window キーボードを隠したいView
     */
    fun hideKeyboard(window: View?) {
        // The view must not be null, because the !! throws NullPointerException before any lookup.
        val context: Context = window!!.context
        val inputMethodManager: InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(window.windowToken, 0)
    }
}
