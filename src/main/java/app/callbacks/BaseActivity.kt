/*
 * Gives the app's screens a shared base that sets up analytics, portrait locking, a network
 * monitor and crash-report tags, and offers helpers to log in, report errors and log events.
 * onCreate must run before syncWithServer, because connectionLiveData is only assigned there.
 * syncWithServer turns each failure into a Crashlytics record plus a toast or dialog posted to the
 * UI thread, so it can be called from a worker thread. The resumed flag covers the span from
 * onResume to onPause.
 */
package app.callbacks

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import app.binding.AccountManager
import app.device.AppUtils
import app.device.NetworkMonitor
import dialog.ConfirmDialogBuilder
import inventorymanager.ui.util.ActivityUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.net.ZaicoHttpException
import androidx.appcompat.app.AppCompatActivity
import java.io.IOException
import java.net.UnknownHostException

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate; as a lateinit property, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var connectionLiveData: NetworkMonitor

    @JvmField
    var resumed = false

    companion object {

        /**
         * 指定したLiveDataの値がnullでない時のみブロックを実行します。
         *
         * @param liveData LiveData
         * @param owner ライフサイクルのオーナー
         * @param callback 実行するブロック
         */
        @JvmStatic
        fun <T> observeNotNull(liveData: LiveData<T>, owner: LifecycleOwner, callback: (T & Any) -> Any?) {
            // The (T & Any) parameter type lets value?.let pass the smart-cast non-null value
            // straight to callback; the callback's result is dropped.
            liveData.observe(owner) { value -> value?.let(callback) }
        }

        /**
         * Hands each non-null value of [liveData] to [callback] (the form the screens written
         * against Java-typed LiveData and callbacks use); null values are skipped as in
         * observeNotNull.
         */
        @JvmStatic
        fun <T> observeChanges(liveData: LiveData<T>, owner: LifecycleOwner, callback: (T) -> Any?) {
            // Each call adds a separate observer, so observing the same LiveData twice for one
            // owner runs callback twice per value.
            liveData.observe(owner) { value -> if (value != null) callback(value) }
        }

        /**
         * Hands every value set on [liveData], null included, to [callback]; a LiveData set only
         * by events (no initial value) so delivers just the events.
         */
        @JvmStatic
        fun <T> observeEvent(liveData: LiveData<T>, owner: LifecycleOwner, callback: (T) -> Unit) {
            liveData.observe(owner) { value -> callback(value) }
        }

    }

    /**
     * オンラインの場合はログイン処理を行います。
     * 失敗した場合はエラーを記録し、メッセージを表示します。
     *
     * @return 処理に成功したかどうか
     */
    fun syncWithServer(): Boolean {
        try {
            // When offline, login is skipped and true is still returned without contacting the
            // server.
            if (connectionLiveData.isOnline()) {
                AccountManager(this).login()
            }
            return true
        } catch (e: UnknownHostException) {
            // UnknownHostException is a subclass of IOException, so it must be caught before the
            // IOException branch below to get its own message.
            reportError(e, R.string.error_message_cant_connect)
        } catch (e: ZaicoHttpException) {
            reportError(e, R.string.error_message_server_communication)
        } catch (e: AccountManager.SamlAuthenticationErrorException) {
            // Here the exception's own message is shown in a dialog instead of a fixed string
            // resource.
            val detail = e.message
            FirebaseCrashlytics.getInstance().recordException(e)
            runOnUiThread {
                showErrorDialog(detail)
            }
            // This is the only failure branch that hides the progress indicator.
            ActivityUtils.hideProgress(this)
        } catch (e: AccountManager.ServerMessageException) {
            val detail = e.message
            FirebaseCrashlytics.getInstance().recordException(e)
            runOnUiThread {
                showErrorDialog(detail)
            }
        } catch (e: AccountManager.NoValidAccountException) {
            reportError(e, R.string.un_authorized)
        } catch (e: AccountManager.UserIdChangedException) {
            reportError(e, R.string.un_authorized)
        } catch (e: IOException) {
            reportError(e, R.string.error_message_connection)
        } catch (e: Exception) {
            reportError(e, R.string.error_message_server_communication)
        }
        // Every catch branch falls through to here, so any caught exception yields false.
        return false
    }

    /**
     * エラーメッセージをダイアログで表示します
     *
     * @param message 表示するメッセージ
     */
    open fun showErrorDialog(message: String?) {
        ConfirmDialogBuilder(1).show(supportFragmentManager,
                javaClass.simpleName,
                R.drawable.ic_error_outline_black_50dp,
                getString(R.string.title_alert),
                message,
                positiveText = getString(R.string.ok)
        )
    }

    /**
     * Records e on the calling thread and shows resId as a toast on the UI thread, so it may be
     * called from a worker thread.
     */
    fun reportError(e: Exception, resId: Int) {
        FirebaseCrashlytics.getInstance().recordException(e)
        runOnUiThread {
            AppUtils.showToastMessage(this, getString(resId))
        }
    }

    fun trackEvent(action: String, label: String?) {
        (applicationContext as InventoryManagerApplication).logGeneralEvent(action, label)
    }

    /** [trackEvent] under the name the add-stock screens use (screen title, what happened). */
    fun addTrackEvent(action: String, label: String?) = trackEvent(action, label)

    /**
     * A null list logs a plain event; a non-null list, even an empty one, is converted to an array
     * and logged with options.
     */
    fun trackEventWithParams(action: String, label: String?,
                             parameters: List<String>?) {
        if (parameters == null) {
            (applicationContext as InventoryManagerApplication).logGeneralEvent(action, label)
        } else {
            (applicationContext as InventoryManagerApplication)
                    .logGeneralEventWithOptions(action, label, parameters.toTypedArray())
        }
    }

    /** [trackEventWithParams] under the name the bulk-operation list uses (screen, tap, parameters). */
    fun logAction(action: String, label: String?, parameters: List<String>?) = trackEventWithParams(action, label, parameters)

    /**
     * Trigger events go to the application's warning log, not its general event log.
     */
    fun sendTriggerEvent(triggerEvent: String, triggerItem: String?) {
        (applicationContext as InventoryManagerApplication).logWarning(triggerEvent, triggerItem)
    }

    /**
     * 編集中のテキストボックス以外の場所をクリックしたらフォーカスを外し、キーボードを閉じる
     *
     * @param ev イベント
     * @return 消費されたかどうか
     */
    final override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only ACTION_DOWN is checked, so the rest of a gesture never re-runs this.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            currentFocus?.let {
                if (it is EditText) {
                    // getGlobalVisibleRect gives screen coordinates, the same frame as rawX and
                    // rawY.
                    val outRect = Rect()
                    it.getGlobalVisibleRect(outRect)

                    // Example: a field visible at (0,100)-(1080,250) and a tap at raw (500,600)
                    // lies outside, so focus is cleared and the keyboard is hidden.
                    if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                        it.clearFocus()
                        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
                    }
                }
            }
        }
        // The event is always passed on, so the tapped view still receives it.
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Analytics初期化
        val application = application as InventoryManagerApplication
        application.getFirebaseAnalytics()

        // 縦固定の処理
        if (!resources.getBoolean(R.bool.isTablet) && Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            // Phones are locked to portrait except on API level 26, where no lock is requested;
            // tablets keep free rotation.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        connectionLiveData = NetworkMonitor(this@BaseActivity)
    }

    override fun onPause() {
        // Cleared before super.onPause so that anything run during the pause already sees the
        // screen as not resumed.
        resumed = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Tags later crash reports with the foreground screen's class; each resume overwrites the
        // previous value.
        FirebaseCrashlytics.getInstance().setCustomKey("activity", javaClass.simpleName)

        resumed = true

        ActivityUtils.onActivityResumed(this)
    }

}
