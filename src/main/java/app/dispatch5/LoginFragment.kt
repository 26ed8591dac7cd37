/*
 * Runs one sign-in request when the screen starts and turns its outcome into calls on the
 * listeners set by the host. onStart picks the MFA, SAML or email request from the login type,
 * runs it on the IO scheduler and delivers the reply on the main thread. onLoginSuccess checks the
 * JSON reply, may stop early for an account or authority change, an MFA challenge or an admin
 * account, and otherwise asks for the user's subscriptions. onSubscriptionsLoaded fetches the
 * functional authorities and saves the user info; it reads the reply text that onLoginSuccess
 * stores, so it may only run after that. Every failure ends in onFailed, and every request lives
 * in a CompositeDisposable that onStop disposes.
 */
package app.dispatch5

import android.content.SharedPreferences
import android.os.BaseBundle
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import api.ApiClient
import api.ApiClientCache
import app.binding.AccountManager
import app.binding.AppConfig
import com.norvirix.twics.inventorymanager.model.Subscription
import com.norvirix.twics.inventorymanager.model.UserFunctionalAuthority
import app.callbacks.CallbackConsumer
import app.callbacks.ViewActionHandler
import preferences.AppPreferences
import androidx.fragment.app.Fragment
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import app.sync.SyncFragment
import app.sync.UpdateUserInfoResult
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.binding.AccountManager.ServerMessageException
import com.norvirix.twics.inventorymanager.model.Authority
import com.norvirix.twics.inventorymanager.net.ZaicoHttpException
import kotlin.jvm.internal.Ref
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import java.io.IOException
import java.util.Locale

class LoginFragment : Fragment() {

    /**
     * Each parameter is resolved by LoginParameterProvider on the first read of value and then
     * kept; a null value is sent as an empty string in the requests.
     */
    private val loginType: Lazy<String?> = lazy(LoginParameterProvider(this, 0))
    private val loginToken: Lazy<String?> = lazy(LoginParameterProvider(this, 1))
    private val samlCode: Lazy<String?> = lazy(LoginParameterProvider(this, 2))
    private val mfaCode: Lazy<String?> = lazy(LoginParameterProvider(this, 3))
    /**
     * Taken from the "email" argument in onCreate; only a SAML reply may replace it, and whichever
     * value is held at the end is what saveUserInfo stores.
     */
    private var email: String? = null
    private val password: Lazy<String?> = lazy(LoginParameterProvider(this, 4))
    /**
     * Created in onStart and disposed and cleared in onStop; the follow-up requests start only
     * while it is non-null, so a stopped fragment issues no further calls.
     */
    private var disposable: CompositeDisposable? = null
    /**
     * Host callbacks; onDetach clears all three, and onLoginSuccess and onFailed do nothing while
     * loginListener is null.
     */
    var loginListener: ErrorHandler? = null
    var mfaListener: MfaListener? = null
    var samlCallback: AccountChangeListener? = null
    /**
     * Raw text of the sign-in reply, set in onLoginSuccess; reading it before then throws.
     */
    private lateinit var loginResponseContent: String

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Arguments are required; a fragment created without them fails here with
        // IllegalArgumentException.
        val arguments: BaseBundle = this.arguments ?: throw IllegalArgumentException("引数が見つからなかった")
        email = arguments.getString("email")
    }

    override fun onDetach() {
        super.onDetach()
        loginListener = null
        mfaListener = null
        samlCallback = null
    }

    override fun onStart() {
        super.onStart()
        // The shared client cache is cleared before every sign-in attempt, including each restart
        // after onStop.
        ApiClientCache.instance = null
        disposable = CompositeDisposable()
        // "mfa" and "saml" send the login token with the matching code; any other value, null
        // included, signs in with email and password and passes the type, or an empty string, as
        // the last argument.
        val type = loginType.value
        if (type == "mfa") {
            disposable?.let { d ->
                val deviceId: String = ApiClient.getDeviceUuid(requireContext())
                val api = ApiClient.create(deviceId)
                val request: Single<ResponseBody> = api.signInWithMfa(
                    "mfa",
                    loginToken.value ?: "",
                    mfaCode.value ?: "",
                    Locale.getDefault().language,
                    "false"
                )
                // subscribeOn moves the network call to the IO scheduler wherever it stands in the
                // chain, while observeOn delivers the reply on the main thread, where the
                // callbacks show toasts and touch other screens.
                val scheduled = request.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                val observer = ConsumerSingleObserver(
                    CallbackConsumer(::onLoginSuccess, 1),
                    CallbackConsumer(::onFailed, 2)
                )
                scheduled.subscribe(observer)
                // Registering the observer lets onStop cancel the request; a reply arriving after
                // disposal never reaches the callbacks.
                d.add(observer)
            }
        } else if (type == "saml") {
            disposable?.let { d ->
                val deviceId: String = ApiClient.getDeviceUuid(requireContext())
                val api = ApiClient.create(deviceId)
                val request: Single<ResponseBody> = api.signInWithVerify(
                    "saml",
                    loginToken.value ?: "",
                    samlCode.value ?: "",
                    Locale.getDefault().language,
                    "false"
                )
                val scheduled = request.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                val observer = ConsumerSingleObserver(
                    CallbackConsumer(::onLoginSuccess, 3),
                    CallbackConsumer(::onFailed, 4)
                )
                scheduled.subscribe(observer)
                d.add(observer)
            }
        } else {
            disposable?.let { d ->
                val deviceId: String = ApiClient.getDeviceUuid(requireContext())
                val api = ApiClient.create(deviceId)
                val request: Single<ResponseBody> = api.signInWithEmail(
                    email ?: "",
                    password.value ?: "",
                    Locale.getDefault().language,
                    "false",
                    loginType.value ?: ""
                )
                val scheduled = request.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                val observer = ConsumerSingleObserver(
                    CallbackConsumer(::onLoginSuccess, 5),
                    CallbackConsumer(::onFailed, 6)
                )
                scheduled.subscribe(observer)
                d.add(observer)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Disposing cancels every request in flight, and clearing the field makes the follow-up
        // requests in onLoginSuccess and onSubscriptionsLoaded skip themselves.
        disposable?.dispose()
        disposable = null
    }

    private fun onLoginSuccess(responseBody: ResponseBody) {
        loginListener?.let {
            // The body can be read only once, so its text is kept for onSubscriptionsLoaded to
            // parse again when saving the user info.
            loginResponseContent = responseBody.string()
            if (TextUtils.isEmpty(loginResponseContent)) {
                it.onUnknownError(null)
            } else {
                requireActivity()
                // A mutable box for the user id, handed to the subscription handler below; it
                // stays 0 when the reply has no "id".
                val intRef = Ref.IntRef()
                try {
                    val json = JSONObject(loginResponseContent)
                    if (json.has("id")) {
                        intRef.element = json.getInt("id")
                    }
                    if (loginType.value == "saml" && json.has("email")) {
                        email = json.getString("email")
                    }
                    // A different account than the current session signed in
                    if (samlCallback != null && !TextUtils.equals(
                            AppConfig.current.userId,
                            json.getString("id")
                        )
                    ) {
                        // The comparison reads "id" as text, so a reply id 42 equals a stored
                        // userId "42" and this branch runs only for a different account; a reply
                        // without "id" throws and goes to onError.
                        ApiClientCache.instance = null
                        samlCallback!!.onAccountChanged()
                        return
                    }
                    // The account's authority differs from the current session
                    if (mfaListener != null && !TextUtils.equals(
                            AppConfig.current.authority,
                            json.getString("authority")
                        )
                    ) {
                        // The MFA listener is used as the sync screen: it gets a fixed
                        // UpdateUserInfoResult, is marked finishing and shows it, and the sign-in
                        // ends without saving anything.
                        val syncFragment = mfaListener as SyncFragment
                        syncFragment.updateUserInfoResult = UpdateUserInfoResult(null, false, true)
                        syncFragment.finishing = true
                        syncFragment.showResult()
                        return
                    }
                    // An MFA challenge ends this pass: the host receives the login token and MFA
                    // method and nothing is saved.
                    if (json.has("mfa_required") && json.getBoolean("mfa_required")) {
                        it.onResult(
                            json.getString("login_token"),
                            json.getString("mfa_method")
                        )
                        return
                    }
                    // An account with the admin authority may not sign in here; the user sees a
                    // toast and the host gets an unknown error.
                    if (json.getString("authority") == Authority.ZAICO_ADMIN.serverValue) {
                        Toast.makeText(
                            requireActivity(),
                            "STOCKA管理者はログインできません",
                            Toast.LENGTH_SHORT
                        ).show()
                        it.onUnknownError(IOException("STOCKA管理者でログインしようとした"))
                        return
                    }
                    // "is_device_limit_over" and "authority" are required keys: if either is
                    // missing, getBoolean or getString throws and the host gets onError. A true
                    // flag is only stored in the app preferences; the sign-in still continues.
                    if (json.getBoolean("is_device_limit_over")) {
                        val editor: SharedPreferences.Editor = AppPreferences.getPreferences(requireContext()).edit()
                        editor.putBoolean("SP_KEY_IS_DEVICE_LIMIT_OVER_ON_LOGIN_BUTTON", true)
                        editor.apply()
                    }
                    // In-app messages are re-enabled only after every check above has passed.
                    FirebaseInAppMessaging.getInstance().setMessagesSuppressed(false)
                } catch (e: JSONException) {
                    it.onError(e)
                    return
                }
                // The id box goes to the handler that receives the subscription list; a failure of
                // this call goes through onFailed like the sign-in itself.
                disposable?.let { q ->
                    val request: Single<ResponseBody> = ApiClient.create("").getUsingSubscriptions()
                    val scheduled = request.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    val observer = ConsumerSingleObserver(
                        CallbackConsumer(ViewActionHandler(18, this, intRef), 7),
                        CallbackConsumer(::onFailed, 8)
                    )
                    scheduled.subscribe(observer)
                    q.add(observer)
                }
            }
        }
    }

    /**
     * The subscription of the signed-in user arrived: the user's functional authorities are read
     * next, and with them the user info is saved and the sign-in is reported done. When the sync
     * screen signs in again and the authorities have changed, it is told so instead.
     */
    fun onSubscriptionsLoaded(subscriptionResponseContent: String, userId: Int) {
        // The listener is captured now, so the callbacks below keep using it even if onDetach
        // clears the field before they run.
        val listener = loginListener ?: return
        disposable?.let { d ->
            val request: Single<List<UserFunctionalAuthority>> =
                ApiClient.create("").listUserFunctionalAuthorities(userId)
            val scheduled = request.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            val observer = ConsumerSingleObserver<List<UserFunctionalAuthority>>({ authorities ->
                if (authorities.isEmpty()) {
                    listener.onUnknownError(null)
                } else if (mfaListener != null && !UserFunctionalAuthority.isSameAuthorities(
                        AppConfig.INSTANCE.functionalAuthorities, authorities)
                ) {
                    val syncFragment = mfaListener as SyncFragment
                    syncFragment.updateUserInfoResult = UpdateUserInfoResult(null, false, true)
                    syncFragment.finishing = true
                    syncFragment.showResult()
                } else {
                    try {
                        // The sign-in reply is parsed again from the kept text; the password,
                        // login token and SAML code are passed as resolved, so those not used by
                        // this login type may be null.
                        AccountManager(requireActivity()).saveUserInfo(
                            JSONObject(loginResponseContent),
                            Subscription.parseFromJson(subscriptionResponseContent),
                            authorities, email, password.value, loginToken.value, samlCode.value
                        )
                    } catch (e: Exception) {
                        // Any failure while saving is reported, and the return skips the success
                        // callback.
                        listener.onError(e)
                        return@ConsumerSingleObserver
                    }
                    // Reached only after the user info has been saved.
                    listener.onCancel2()
                }
            }, { th -> onFailed(th) })
            scheduled.subscribe(observer)
            d.add(observer)
        }
    }

    private fun onFailed(th: Throwable?) {
        if (loginListener != null && th != null) {
            // Every failure with a listener attached is recorded in Crashlytics before it is
            // classified.
            FirebaseCrashlytics.getInstance().recordException(th)
            val listener = loginListener!!
            if (th is HttpException) {
                // A 401 with a response is reported as an HTTP error straight away, without
                // reading its body.
                if (th.code() == 401 && th.response() != null) {
                    listener.onHttpError(ZaicoHttpException(th.response()!!))
                    return
                }
                // Other HTTP errors try the body first: {"message":"..."} becomes a server-message
                // error, while a non-JSON body such as an HTML page throws, is caught below and
                // falls through to the plain HTTP error.
                val errorContent = th.response()?.errorBody()?.string() ?: ""
                if (errorContent != "") {
                    try {
                        val json = JSONObject(errorContent)
                        if (json.has("message")) {
                            listener.onServerMessageError(ServerMessageException(json.getString("message")))
                            return
                        }
                    } catch (e: Exception) {
                        // Not a JSON message body; report it as a plain HTTP error below
                    }
                }
                if (th.response() != null) {
                    listener.onHttpError(ZaicoHttpException(th.response()!!))
                    return
                }
            }
            // Without an HTTP response, I/O failures such as timeouts go to onUnknownError and
            // anything else to onError.
            if (th is IOException) {
                listener.onUnknownError(th as Exception)
            } else {
                listener.onError(th as Exception)
            }
        }
    }

    /** A failed login request, handed over from the request callbacks (LambdaDispatch kind 28). */
    fun onFailed2(th: Throwable?) = onFailed(th)

    companion object {
        const val DEFAULT_MODE: Int = 0

        /** The same for Java callers (SharedPrefs' login callback). */
        @JvmStatic
        fun onFailed2(fragment: LoginFragment, th: Throwable?) = fragment.onFailed(th)
    }
}
