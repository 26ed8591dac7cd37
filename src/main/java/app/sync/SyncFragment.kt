/*
 * Runs a user-triggered sync through SynchronizationService and reports its outcome from a
 * headless fragment. Results arrive through the binder connection, through the error and refresh
 * callbacks of the user-info step, or from saved instance state. Each source stores its result and
 * sets finishing, then calls showResult. The message appears once the host is resumed, and the
 * fragment removes itself at that point. While resumed it flags foreground sync to SyncJob and
 * shows a progress dialog; onPause and onDestroy clear that flag.
 */
package app.sync

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.device.AppUtils
import app.dialog.AlertDialogFragment
import app.dialog.ItemActionListener
import app.dialog.ProgressDialogFragment
import app.dispatch5.ErrorHandler
import app.dispatch5.LoginFragment
import app.dispatch5.RefreshListener
import app.sync.OnSyncListener as SyncFragmentCallback
import api.ApiClientCache
import dialog.ConfirmDialogBuilder
import androidx.fragment.app.DialogFragment as AppDialog
import app.mlkit.helpers.MlKitHelper
import preferences.AppPreferences as ColorRes
import app.sync2.SyncBinder
import app.sync2.SyncFailure
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.binding.AccountManager
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.Category
import com.norvirix.twics.inventorymanager.model.InventoryAttribute
import com.norvirix.twics.inventorymanager.model.InventoryObject
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.model.Unit
import com.norvirix.twics.inventorymanager.net.ZaicoHttpException
import com.norvirix.twics.inventorymanager.service.SynchronizationService
import com.norvirix.twics.inventorymanager.ui.login.LoginActivity
import java.io.FileNotFoundException
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Drives one foreground sync and its user-info step, and shows the outcome exactly once. The
 * result is shown only when finishing is true, the host is attached, and isResumed holds, and the
 * fragment then removes itself.
 */
class SyncFragment : Fragment(), ErrorHandler, RefreshListener, ItemActionListener, app.dispatch5.MfaListener {
    /**
     * Non-null exactly while this fragment holds a binding; onBinderConnected,
     * disconnectFromService and onDestroy unbind and null it.
     */
    var serviceConnection: ServiceConnection? = null
    /**
     * Null means the sync succeeded; a value carries either an exception or a list of per-object
     * failures.
     */
    var syncResult: SyncFailure? = null
    /**
     * Only read when state is STATE_WAITING_LOGIN; a null value there produces the unknown-error
     * dialog.
     */
    var updateUserInfoResult: UpdateUserInfoResult? = null
    /**
     * One of STATE_IDLE, STATE_WAITING_LOGIN or STATE_SYNCING, kept across recreation through
     * onSaveInstanceState.
     */
    var state = STATE_IDLE
    /**
     * The gate for showResult: set by every result callback, and forced on restore in
     * STATE_WAITING_LOGIN.
     */
    var finishing = false
    /**
     * Set in onAttach, cleared in onDetach, and told about pauses through onSyncPaused.
     */
    var syncListener: SyncFragmentCallback? = null
    /**
     * Suppresses only the success toasts; error toasts and failure dialogs are shown regardless.
     */
    @JvmField
    var showMessages = true

    /**
     * The fragment to report to, under the name the compiled callers use (stocktake4
     * ActivityResultHandler); onAttach sets the listener again from the parent fragment or host.
     */
    fun I0(target: Fragment) {
        // The safe cast leaves the listener null when target does not implement OnSyncListener.
        syncListener = target as? SyncFragmentCallback
    }
    /**
     * Works on the fragment passed in, not on this; serviceConnection must still be set or the !!
     * throws. The dialog tag equals TAG_DISCONNECTED_SYNC, so onItemOpen and onItemRemove match
     * it.
     */
    fun disconnectFromService(f: SyncFragment) {
        val context = f.requireActivity().getApplicationContext()
        context.unbindService(f.serviceConnection!!)
        f.serviceConnection = null
        f.parentFragmentManager.beginTransaction().remove(f).commit()
        val appDialog = ConfirmDialogBuilder(1)
        appDialog.show(
            fragmentManager = f.parentFragmentManager,
            tag = "TAG_DISCONNECTED_SYNC",
            title = f.getString(R.string.err_sync),
            message = f.getString(R.string.retry),
            listener = MlKitHelper(1),
            positiveText = f.getString(R.string.close)
        )
        AppUtils.logError(f.activity, "同期", "予期せず同期サービスと切断")
        FirebaseCrashlytics.getInstance().log("予期せず同期サービスと切断")
    }

    /**
     * Stores the exception with both flags false, which showResult turns into a toast of
     * ApiClientCache.getErrorMessage.
     */
    override fun onError(e: Exception) {
        updateUserInfoResult = UpdateUserInfoResult(e, false, false)
        finishing = true
        showResult()
    }

    fun showResult() {
        // If the host is not resumed yet, onResume calls this again, so a result that arrives in
        // the background is shown later. When the state is STATE_IDLE the fragment is removed with
        // no message.
        if (activity != null && isResumed && finishing) {
            // The fragment removes itself once the result is handled
            parentFragmentManager.beginTransaction().remove(this).commit()
            if (state == STATE_WAITING_LOGIN) {
                if (updateUserInfoResult == null) {
                    val msg: String = getString(R.string.err_account)
                    val title: String = getString(R.string.unknown_error)
                    AlertDialog.Builder(activity)
                        .setTitle(title)
                        .setMessage(msg)
                        .setPositiveButton(android.R.string.ok, null)
                        .show()
                    AppUtils.logError(activity, "手動同期のユーザー情報更新", msg)
                    FirebaseCrashlytics.getInstance().log("手動同期のユーザー情報更新$msg")
                } else if (updateUserInfoResult!!.exception != null) {
                    Toast.makeText(
                        activity,
                        ApiClientCache.getErrorMessage(
                            updateUserInfoResult!!.exception!!,
                            requireContext()
                        ), Toast.LENGTH_LONG
                    ).show()
                } else {
                    // needsLogin is checked first, so when both flags are true the welcome
                    // preference is never written. The flags start the login screen in a fresh
                    // task.
                    if (updateUserInfoResult!!.needsLogin) {
                        var intent = Intent(activity, LoginActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                        activity?.startActivity(intent)
                        activity?.overridePendingTransition(0, 0)
                        Toast.makeText(activity, R.string.session_is_expired, Toast.LENGTH_LONG).show()
                    } else if (updateUserInfoResult!!.showWelcome) {
                        var intent = Intent(activity, LoginActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                        activity?.startActivity(intent)
                        activity?.overridePendingTransition(0, 0)
                        // The preference flag is written after the login activity has been
                        // started.
                        activity!!.getSharedPreferences(
                            "SHAREDPREFERENCES_FILE_NAME_FOR_WELCOME_MESSAGE",
                            Context.MODE_PRIVATE
                        ).edit()
                            .apply {
                                putBoolean(
                                    "SP_KEY_NEED_TO_SHOW_PREMIUM_CHANGED_MESSAGE",
                                    true
                                )
                            }
                            .apply()
                    }
                }
            } else if (state == STATE_SYNCING) {
                // A null result counts as a successful sync.
                if (syncResult == null) {
                    if (showMessages) Toast.makeText(activity, R.string.success_sync, Toast.LENGTH_SHORT)
                        .show()
                } else if (syncResult!!.exception != null) {
                    if (syncResult!!.exception is RuntimeException) {
                        // Runtime exceptions are rethrown out of showResult instead of being
                        // shown; the removal transaction above has already been committed.
                        throw syncResult!!.exception as RuntimeException
                    } else {
                        val exception = syncResult!!.exception
                        val context: Context? = activity
                        var messageId = R.string.err_sync_default
                        // Kotlin's when takes the first match, so FileNotFoundException and
                        // SocketTimeoutException, both IOException subclasses, must stay above the
                        // IOException branch. For example, a timeout gives err_sync_timeout, not
                        // err_sync_network. A non-401 HTTP error matches its branch and keeps
                        // err_sync_default.
                        when (exception) {
                            is ZaicoHttpException -> if (exception.response.code() == 401) {
                                messageId = R.string.err_sync_unauthorized
                            }
                            is FileNotFoundException -> messageId = R.string.err_sync_file_not_found
                            is SocketTimeoutException -> messageId = R.string.err_sync_timeout
                            is IOException -> messageId = R.string.err_sync_network
                            is InventoryObject.LocalDatabaseException -> messageId = R.string.err_sync_local_database
                            is AccountManager.UnavailableUserException -> messageId = R.string.err_sync_unavailable_user
                        }
                        // Error toasts ignore showMessages.
                        Toast.makeText(activity, context?.getString(messageId), Toast.LENGTH_SHORT).show()
                    }
                } else if (syncResult!!.items.isEmpty()) {
                    if (showMessages) Toast.makeText(activity, R.string.success_sync, Toast.LENGTH_SHORT)
                        .show()
                } else {
                    val sb = StringBuilder()
                    // More than ten failures collapse into one summary line; eleven failures print
                    // the count 11, while exactly ten are listed one by one.
                    if (syncResult!!.items.size > 10) {
                        sb.append(getString(R.string.failed_sync_one_line, syncResult!!.items.size))
                    } else {
                        for (error in syncResult!!.items as List<InventoryObject.InventoryObjectSyncFailureInfo>) {
                            val `object` = error.`object`
                            // Each line reads "type:name:direction"; objects of other types get an
                            // empty prefix, giving ":name:upload".
                            var str = ""
                            if (`object` is Stock) {
                                str += getString(R.string.stock)
                            } else if (`object` is Unit) {
                                str += getString(R.string.unit)
                            } else if (`object` is Category) {
                                str += getString(R.string.category)
                            } else if (`object` is InventoryAttribute) {
                                str += getString(R.string.attribute)
                            }
                            str += ":"
                            var name: String? = `object`.name
                            // A null or empty name is replaced by the unnamed label.
                            if (TextUtils.isEmpty(name)) name = getString(R.string.unnamed)
                            str += name
                            sb.append(str + ":")
                            sb.append(if (error.isUpload) getString(R.string.upload) else getString(R.string.download))
                            sb.append("\n")
                        }
                    }
                    // Title, message and button text go to AlertDialogFragment as arguments under
                    // these keys.
                    val args = Bundle()
                    args.putString("TITLE_KEY", getString(R.string.err_sync))
                    args.putString("MESSAGE_KEY", sb.toString())
                    args.putString("POSITIVE_BUTTON_TEXT_KEY", getString(android.R.string.ok))
                    val alertDialogFragment = AlertDialogFragment()
                    alertDialogFragment.arguments = args
                    // Shown under TAG_FAIL_SYNC, which onItemOpen and onItemRemove recognize.
                    alertDialogFragment.show(parentFragmentManager, TAG_FAIL_SYNC)
                }
            }
        }
    }

    fun onBinderConnected(binder: SyncBinder) {
        // A callback arriving after removal is ignored and leaves the result in the holder.
        if (!isAdded) {
            return
        }
        // The result is taken from the holder and its target cleared, so a later binding does not
        // see the same result again.
        val holder = binder.service.syncManager.retryPolicy
        val result = holder.target as SyncFailure?
        holder.target = null
        syncResult = result
        requireActivity().getApplicationContext().unbindService(serviceConnection!!)
        serviceConnection = null
        finishing = true
        // The result is kept with finishing set, and onResume shows it later.
        if (!isResumed) {
            return
        }
        showResult()
    }

    /**
     * Posts a SyncWaitRunnable with this count one second later, before the isAdded check, so it
     * is posted even when detached. Every call with 30 or more seconds logs the background sync
     * count, defaulting to 0.
     */
    fun checkForegroundWait(seconds: Int) {
        Handler(Looper.getMainLooper()).postDelayed(SyncWaitRunnable(seconds, this, 0), 1000L)
        if (seconds >= 30) {
            if (!isAdded) {
                return
            }
            FirebaseCrashlytics.getInstance().log(
                "Foreground Syncが30秒以上待機した。Background Sync Count=" +
                    ColorRes.getPreferences(requireContext()).getInt("SP_KEY_BACKGROUND_SYNC_COUNT", 0)
            )
        }
    }

    /**
     * Both branches store the exception with flags false, so a 401 and any other code end in the
     * same toast.
     */
    override fun onHttpError(e: ZaicoHttpException) {
        if (e.response.code() == 401) {
            updateUserInfoResult = UpdateUserInfoResult(e, false, false)
            finishing = true
            showResult()
        } else {
            onError(e)
        }
    }

    /**
     * Treated like any other user-info error: the server message exception becomes the toast text.
     */
    override fun onServerMessageError(e: AccountManager.ServerMessageException) {
        updateUserInfoResult = UpdateUserInfoResult(e, false, false)
        finishing = true
        showResult()
    }

    /**
     * Results are ignored.
     */
    override fun onResult(result: String, tag: String) {}
    /**
     * Returns without changes when detached. Starting the service in the foreground before binding
     * keeps it alive after this fragment unbinds. The fragment tagged "M8.h" is then removed.
     */
    override fun onCancel2() {
        val applicationContext: Context? = activity?.getApplicationContext()
        if (applicationContext == null) return
        state = STATE_SYNCING
        serviceConnection = SyncServiceConnection(this, 1)
        val service = Intent(applicationContext, SynchronizationService::class.java)
        ContextCompat.startForegroundService(applicationContext, service)
        applicationContext.bindService(
            service,
            serviceConnection!!,
            Context.BIND_AUTO_CREATE
        )

        // Remove the user info fragment once syncing has started
        val login = parentFragmentManager.findFragmentByTag("M8.h")
        if (login != null) {
            val loginFragWrapper = parentFragmentManager.beginTransaction()
            loginFragWrapper.remove(login)
            loginFragWrapper.commit()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment takes priority over the host; whichever is used must implement
        // OnSyncListener or attaching fails with this message.
        val next: Fragment? = parentFragment
        syncListener = if (next == null) {
            try {
                context as SyncFragmentCallback
            } catch (e: ClassCastException) {
                throw ClassCastException(context.toString() + " must implement OnSyncListener")
            }
        } else {
            try {
                next as SyncFragmentCallback
            } catch (e: ClassCastException) {
                throw ClassCastException(next.toString() + " must implement OnSyncListener")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered only for direct children of the parent manager, since the recursive flag is
        // false.
        parentFragmentManager.registerFragmentLifecycleCallbacks(FragmentLifecycleCallback(this), false)
        if (savedInstanceState == null) {
            syncResult = null
            updateUserInfoResult = null
            state = STATE_IDLE
            finishing = false
        } else {
            syncResult =
                savedInstanceState.getSerializable(SYNC_RESULT_KEY) as SyncFailure?
            updateUserInfoResult =
                savedInstanceState.getSerializable(UPDATE_USER_INFO_RESULT_KEY) as UpdateUserInfoResult?
            state = savedInstanceState.getInt(STATE_KEY)
            finishing = savedInstanceState.getBoolean(FINISHING_KEY)
            // When restored while waiting for login, finishing is forced so the next resume shows
            // the stored user-info result. If nothing was stored, that is the unknown-error
            // dialog.
            if (state == STATE_WAITING_LOGIN) {
                finishing = true
                val login = parentFragmentManager.findFragmentByTag("M8.h") as LoginFragment?
                if (login != null) {
                    val loginFragWrapper = parentFragmentManager.beginTransaction()
                    loginFragWrapper.remove(login)
                    loginFragWrapper.commit()
                }
            } else if (state == STATE_SYNCING) {
                // A restored sync that had not finished is rebound without restarting the service.
                // If it had finished, the saved syncResult is shown at resume.
                if (!finishing) {
                    val service = Intent(activity, SynchronizationService::class.java)
                    serviceConnection =
                        SyncServiceConnection(this, 0)
                    val context: Context? = requireActivity().getApplicationContext()
                    context!!.bindService(
                        service,
                        serviceConnection!!,
                        Context.BIND_AUTO_CREATE
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        // Unbinds only if no earlier path did, then drops the foreground flag even when onPause
        // already did.
        if (serviceConnection != null) {
            requireActivity().getApplicationContext().unbindService(serviceConnection!!)
            serviceConnection = null
        }
        app.sync2.SyncJob.setForegroundSync(requireContext(), false)
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        syncListener = null
    }

    override fun onItemOpen(dialog: AppDialog) {
        // Both known tags are accepted with no action.
        when (dialog.tag) {
            TAG_FAIL_SYNC, TAG_DISCONNECTED_SYNC -> {}
        }
    }

    override fun onPause() {
        super.onPause()
        // Dismisses the dialog that onResume shows under "I8.F", but only while its Dialog exists.
        val progressDialogFragment =
            parentFragmentManager.findFragmentByTag("I8.F") as ProgressDialogFragment?
        if (progressDialogFragment != null) {
            if (progressDialogFragment.dialog != null) {
                progressDialogFragment.dismiss()
            }
        }
        app.sync2.SyncJob.setForegroundSync(requireContext(), false)
        syncListener?.onSyncPaused()
    }

    override fun onResume() {
        // Each resume shows a fresh progress dialog, and starts the wait check from 0 only while
        // no sync or login step is under way. Any result stored while paused is shown last.
        super.onResume()
        app.sync2.SyncJob.setForegroundSync(requireContext(), true)
        ProgressDialogFragment.newInstance(R.string.synchronizing, false)
            .show(parentFragmentManager, "I8.F")
        if (state == STATE_IDLE) {
            checkForegroundWait(0)
        }
        showResult()
    }

    /**
     * A refresh is reported as a user ID change, which ends in a toast when state is
     * STATE_WAITING_LOGIN.
     */
    override fun onRefresh() {
        updateUserInfoResult =
            UpdateUserInfoResult(AccountManager.UserIdChangedException(), false, false)
        finishing = true
        showResult()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(SYNC_RESULT_KEY, syncResult)
        outState.putSerializable(UPDATE_USER_INFO_RESULT_KEY, updateUserInfoResult)
        // state and finishing are stored boxed as Serializable and read back with getInt and
        // getBoolean in onCreate.
        outState.putSerializable(STATE_KEY, state)
        outState.putSerializable(FINISHING_KEY, finishing)
    }

    override fun onItemRemove(dialog: AppDialog) {
        // Removal of either known dialog is ignored.
        when (dialog.tag) {
            TAG_FAIL_SYNC, TAG_DISCONNECTED_SYNC -> {}
        }
    }

    /**
     * A null exception with both flags false matches no branch in showResult, so the fragment is
     * removed silently.
     */
    override fun onUnknownError(e: Exception?) {
        updateUserInfoResult = UpdateUserInfoResult(e, false, false)
        finishing = true
        showResult()
    }

    /**
     * The state values 0, 1 and 2 are saved as plain ints, so changing them alters how saved state
     * is read back.
     */
    companion object {
        private const val STATE_KEY = "STATE"
        private const val SYNC_RESULT_KEY = "SYNC_RESULT"
        private const val UPDATE_USER_INFO_RESULT_KEY = "UPDATE_USER_INFO_RESULT"
        private const val FINISHING_KEY = "FINISHING"
        private const val TAG_FAIL_SYNC = "TAG_FAIL_SYNC"
        private const val TAG_DISCONNECTED_SYNC = "TAG_DISCONNECTED_SYNC"
        private const val STATE_IDLE = 0
        private const val STATE_WAITING_LOGIN = 1
        private const val STATE_SYNCING = 2
    }
}
