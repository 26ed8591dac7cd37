/*
 * Runs a login form whose data-bound layout is backed by a FormViewModel holding the login id,
 * password, error text and validity flag, plus a validator bound to the input field. submitForm
 * checks the input: when it passes and a network is available, a LoginDialog is shown with the
 * credentials in its arguments; otherwise characters not allowed in an e-mail are colored red and
 * an error dialog opens. onCredentialsSubmitted opens an MFA method dialog, and submitMfaCode
 * starts a second LoginDialog carrying the login token and code. onCode always opens the home
 * screen, while the error callbacks turn each exception into a message that is shown in a dialog
 * and logged.
 */
package app.dispatch5

import dialog.ConfirmDialogBuilder
import api.ApiClientCache
import app.binding.AppConfig
import app.callbacks.InputHost
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import app.databinding.FormFieldsBinding
import app.device.AppUtils
import app.dialog.LoginDialog
import app.dialog.LoginListener
import app.dialog.MfaMethodDialog
import androidx.lifecycle.ViewModelProvider
import app.inventory.dao.AttributeListBinding
import app.rules.InputRule
import app.galvidor.edit.ErrorMessageSupplier
import app.concurrent.BindingAdapters
import app.validation.Entry
import app.validation.ValidationResult
import forms.FormViewModel
import app.sync2.SyncJob as ChoreographerLoop

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ParseException
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonSyntaxException
import app.binding.AccountManager.ServerMessageException
import app.binding.AccountManager.UnavailableUserException
import app.binding.AccountManager.UserIdChangedException
import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.activity.WebViewActivity
import com.norvirix.twics.inventorymanager.net.ZaicoHttpException
import com.norvirix.twics.inventorymanager.service.SynchronizationService
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity

import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.util.LinkedList
import java.util.regex.Pattern

import org.json.JSONException

import retrofit2.HttpException

class LoginFragment2 : MessageDialogFragment(), LoginListener, CodeListener {
    lateinit var viewModel: FormViewModel
    /**
     * Set from the context in onAttach and cleared in onDetach, so it is non-null only while the
     * fragment is attached.
     */
    var listener: LoginFragmentListener? = null
    lateinit var binding: FormFieldsBinding
    /**
     * Built in onCreateView and set to null in onDestroyView; after that, submitForm's safe calls
     * see null and fall through to the error path.
     */
    var signInManager: AttributeListBinding? = null

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        signInManager = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement LoginFragmentListener fails at attach time, with a
        // message naming the context, instead of at a later callback.
        listener = try {
            context as LoginFragmentListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement LoginFragmentListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_new_login, container, false)
        val factory = defaultViewModelProviderFactory
        // The key has the same form ViewModelProvider.get(Class) builds, so this returns the
        // FormViewModel already stored in this fragment's viewModelStore, if there is one, instead
        // of creating a new one.
        val provider = ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)
        val modelClass = FormViewModel::class
        val qualifiedName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        viewModel = provider.get(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName",
            modelClass.java
        )
        binding.formViewModel = viewModel
        // With a lifecycle owner set, LiveData bound in the layout updates the views only while
        // the fragment's view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        // Registers one Entry for inputName, checked by an InputRule; submitForm later asks this
        // binding to focus its first field and reads its holder for fallback error text.
        signInManager = AttributeListBinding(requireActivity()).apply {
            addEntry(Entry(binding.inputName).apply {
                addValidator(InputRule(requireActivity(), 0))
            })
        }
        // Both observers use viewLifecycleOwner, so they are removed when the view is destroyed;
        // each hands the value it receives to a LoginLambda built with a different second
        // argument, 0 or 1.
        viewModel.let { viewModel ->
            viewModel.firstActionClicked.observe(viewLifecycleOwner) {
                LoginLambda(this, 0).invoke(it)
            }
            viewModel.secondActionClicked.observe(viewLifecycleOwner) {
                LoginLambda(this, 1).invoke(it)
            }
        }
        return binding.root
    }

    /**
     * 入力フォームのバリデーション
     */
    fun submitForm() {
        BindingAdapters.hideKeyboard(requireActivity())
        viewModel.let { viewModel ->
            val context = requireContext()
            // The list holds a single supplier, so errorMessage becomes that supplier's result or
            // null, and isValid is true exactly when that text is null or empty.
            viewModel.errorMessage.setValue(
                listOf(
                    ErrorMessageSupplier(viewModel, context)
                ).map { it.get() }.firstOrNull()
            )
            viewModel.isValid.setValue(TextUtils.isEmpty(viewModel.errorMessage.value as String?))
        }
        // A login starts only when focusFirstField returns true and isValid is true; a null
        // signInManager counts as failure. isValid was set a few lines above, so its value is
        // non-null here.
        if (signInManager?.focusFirstField() == true && viewModel.isValid.value!!) {
            // When the check returns false, the method ends: neither the login dialog nor the
            // error path below runs.
            if (!AppUtils.checkNetworkOrToast(activity, "ログイン")) {
                return
            }

            var emailAddress: String? = viewModel.loginId.value
            var password: String? = viewModel.password.value
            // The dialog receives the progress text id, the cancelable flag and the credentials
            // only through its arguments bundle, which a fragment keeps when it is recreated.
            val dialog = LoginDialog().apply {
                arguments = Bundle().apply {
                    putInt(
                        "ARG_TEXT_ID",
                        R.string.global_progress_message
                    )
                    putBoolean("ARG_IS_CANCELABLE", true)
                    putString("ARG_EMAIL_ADDRESS", emailAddress)
                    putString("ARG_PASSWORD", password)
                }
            }

            // Shown on the child fragment manager, under the same tag submitMfaCode uses.
            dialog.show(childFragmentManager, "I8.w")
            return
        }
        val context = requireActivity()
        val errorMessage = binding.inputName
        LinkedList<Any>()
        val fieldText = errorMessage.text.toString()
        // メールアドレスに使えない文字を赤で強調する
        val pattern = "[^a-zA-Z0-9\\+\\.\\_\\%\\-\\+\\@\\.]"
        // The character class lists the allowed characters, so each match is one character other
        // than a letter, a digit or one of + . _ % - @. For "ab c!" the matcher finds the space
        // and the "!", and both get a red span.
        val compile = Pattern.compile(pattern)
        val matcher = compile.matcher(fieldText)
        var ssb: SpannableStringBuilder? = SpannableStringBuilder(fieldText)
        var highlight = false
        while (matcher.find()) {
            ssb!!.setSpan(ForegroundColorSpan(Color.RED), matcher.start(), matcher.end(), 0x21)
            highlight = true
        }
        // ssb becomes null when nothing matched, so the field keeps its text; otherwise the text
        // is replaced with a copy holding the same characters plus red spans.
        if (!highlight) {
            ssb = null
        }
        if (ssb != null) {
            errorMessage.setText(ssb)
            context.getString(R.string.signup_error_email)
        }

        // Uses the view model's error message when it is non-empty and otherwise the message held
        // by the validation binding's holder; if neither exists, the dialog opens with null text.
        showErrorDialog((viewModel.errorMessage.value as String?)?.takeIf { it.isNotEmpty() }
            ?: (signInManager?.holder as ValidationResult?)?.message)
    }

    /**
     * ホーム画面へ遷移
     */
    fun navigateToHome() {
        // CLEAR_TOP with SINGLE_TOP reuses a HomeActivity already in the task and removes the
        // activities above it; the current activity then finishes, with its transition replaced by
        // R.anim.none.
        val intent = Intent(activity, HomeActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        startActivity(intent)
        requireActivity().finish()
        requireActivity().overridePendingTransition(R.anim.none, 0)
    }

    override fun onCredentialsSubmitted(email: String?, mfaMethod: String?) {
        //MFA方式の受け渡し
        val args = Bundle().apply { putString("MFA_METHOD_KEY", mfaMethod) }
        // The dialog's listener is an InputHost wrapping this fragment and the e-mail. Unlike the
        // login dialogs, this dialog is shown on the activity's fragment manager.
        val dialogListener = InputHost(
            8,
            this,
            email
        )
        MfaMethodDialog().let { dialog ->
            dialog.arguments = args
            dialog.listener = dialogListener

            // ダイアログの表示
            dialog.show(
                requireActivity().supportFragmentManager,
                null
            )
        }
    }

    /**
     * The code typed in the MFA dialog: the login dialog signs in again with the login token that
     * the server handed out and the code; the form's e-mail and password go along, as the signed-in
     * account is saved with them.
     */
    fun submitMfaCode(loginToken: String?, mfaCode: String?) {
        val dialog = LoginDialog().apply {
            arguments = Bundle().apply {
                putInt("ARG_TEXT_ID", R.string.global_progress_message)
                putBoolean("ARG_IS_CANCELABLE", true)
                putBoolean("ARG_MFA_REQUIRED", true)
                putString("ARG_EMAIL_ADDRESS", viewModel.loginId.value)
                putString("ARG_PASSWORD", viewModel.password.value)
                putString("ARG_LOGIN_TOKEN", loginToken)
                putString("ARG_MFA_CODE", mfaCode)
            }
        }
        // Uses the same tag as the dialog shown in submitForm.
        dialog.show(childFragmentManager, "I8.w")
    }

    /**
     * Both branches go home first; only a non-empty url then opens a WebViewActivity with a close
     * button on top. For example, null or "" opens only the home screen.
     */
    override fun onCode(url: String?) {
        if (TextUtils.isEmpty(url)) {
            navigateToHome()
            return
        }
        navigateToHome()
        // Open web view
        val intent = Intent(
            activity, WebViewActivity::class.java
        ).apply {
            putExtra("ARG_URL", url)
            putExtra("ARG_IS_CLOSE_BUTTON_SHOWN", true)
        }

        startActivity(intent)
    }

    /**
     *  エラーメッセージ表示
     */
    fun showErrorDialog(text: String?) {
        // show confirm dialog
        ConfirmDialogBuilder(1).show(
            childFragmentManager,
            LoginFragment2::class.java.simpleName,
            R.drawable.ic_alert,
            getString(R.string.global_error_message),
            text,
            positiveText = getString(R.string.global_confirm)
        )
    }

    override fun onUnauthorized() {
        // Login callbacks can arrive after the fragment is detached or while the activity is
        // finishing; checking activity before requireActivity avoids the exception requireActivity
        // throws when detached.
        if (!isAdded || activity == null || requireActivity().isFinishing) {
            return
        }

        val message = requireActivity().getString(R.string.global_error_token_invalid)
        showErrorDialog(message).also {
            logLoginError(message)
        }
    }


    /**
     * サーバーメッセージエラー
     */
    override fun onServerMessageError(e: ServerMessageException?) {
        if (!isAdded || activity == null || requireActivity().isFinishing) {
            return
        }

        // The same text that ApiClientCache derives from the exception is both shown and logged.
        ApiClientCache.getErrorMessage(e, requireContext()).also {
            showErrorDialog(it).also { _ -> logLoginError(it) }
        }
    }

    override fun onError(exception: Exception) {
        if (!isAdded || activity == null || requireActivity().isFinishing) {
            return
        }
        val context = requireActivity()
        // Rethrowing inside the try lets the catch clauses below select a branch by type, and the
        // first match wins, so the SocketTimeoutException clause must stay above the IOException
        // clause. Only exceptions that are not IOExceptions are recorded to Crashlytics.
        try {
            if (exception !is IOException) FirebaseCrashlytics.getInstance().recordException(exception)
            throw exception
        } catch (e: HttpException) {
            val statusCode = e.code()
            var errorMessage = e.message()
            // A 401 replaces the server's message with the invalid-token string; any other status
            // shows e.message() unchanged.
            if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                errorMessage = requireActivity().getString(R.string.global_error_token_invalid)
            }
            showErrorDialog(errorMessage).also { logLoginError(errorMessage) }
        } catch (e: ZaicoHttpException) {
            // The exception supplies a string resource id, which is resolved here.
            val errorMessage: String = getString(e.getErrorMessageResId())
            showErrorDialog(errorMessage).also { logLoginError(errorMessage) }
        } catch (e: SocketTimeoutException) {
            showErrorDialog(requireActivity().getString(R.string.global_error_timeout)).also {
                logLoginError(
                    getString(R.string.global_error_timeout)
                )
            }
        } catch (e: IOException) {
            showErrorDialog(requireActivity().getString(R.string.global_error_network)).also {
                logLoginError(
                    getString(R.string.global_error_network)
                )
            }
        } catch (e: UnavailableUserException) {
            // A disabled user is signed out locally before the error is shown: sync work is
            // rescheduled, the cached API client is dropped, preferences are cleared after
            // AppConfig is loaded, the logged-in flag is reset, in-app messages are suppressed and
            // the saved credentials are blanked. The UserIdChangedException clause repeats these
            // steps with a different message.
            SynchronizationService.rescheduleSyncWork(context)
            ApiClientCache.client = null
            AppConfig.ensureLoaded(context)
            AppConfig.database
            AppConfig.clearPreferences(context)
            ChoreographerLoop.setLoggedIn(context, false)
            FirebaseInAppMessaging.getInstance().setMessagesSuppressed(true)
            BindingAdapters.saveCredentials(context, "", "")
            showErrorDialog(context.getString(R.string.global_user_disabled)).also {
                logLoginError(
                    getString(R.string.global_user_disabled)
                )
            }
        } catch (e: JSONException) {
            // This clause and the next two (org.json, Gson and android.net.ParseException) all
            // show and log the same analysis-error string.
            showErrorDialog(context.getString(R.string.global_error_analysis)).also {
                logLoginError(
                    getString(R.string.global_error_analysis)
                )
            }
        } catch (e: JsonSyntaxException) {
            showErrorDialog(context.getString(R.string.global_error_analysis)).also {
                logLoginError(
                    getString(R.string.global_error_analysis)
                )
            }
        } catch (e: ParseException) {
            showErrorDialog(context.getString(R.string.global_error_analysis)).also {
                logLoginError(
                    getString(R.string.global_error_analysis)
                )
            }
        } catch (e: UserIdChangedException) {
            SynchronizationService.rescheduleSyncWork(context)
            ApiClientCache.client = null

            AppConfig.ensureLoaded(context)
            AppConfig.database
            AppConfig.clearPreferences(context)
            ChoreographerLoop.setLoggedIn(context, false)
            FirebaseInAppMessaging.getInstance().setMessagesSuppressed(true)
            BindingAdapters.saveCredentials(context, "", "")
            showErrorDialog(context.getString(R.string.global_error_user_changed)).also {
                logLoginError(
                    getString(R.string.global_error_user_changed)
                )
            }
        } catch (e: Exception) {
            // Any other exception is wrapped and rethrown, so it leaves the callback; it has
            // already been recorded to Crashlytics above.
            throw RuntimeException(e)
        }
    }

    override fun onSkip() {
        if (!isAdded || activity == null || requireActivity().isFinishing) {
            return
        }
        // During a campaign period, the campaign message fragment is added to the parent manager,
        // and the tag lookup keeps a repeated onSkip from adding a second copy; the home screen is
        // not opened in that case.
        if (AppUtils.isInCampaignPeriod()) {
            val fragment =
                parentFragmentManager.findFragmentByTag(StocktakeCampaignMessageFragment.TAG) as StocktakeCampaignMessageFragment?
            if (fragment == null) {
                parentFragmentManager.beginTransaction().add(
                    StocktakeCampaignMessageFragment(),
                    StocktakeCampaignMessageFragment.TAG
                )
                    .commit()
            }
        } else {
            navigateToHome()
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun logLoginError(message: String) {
            InventoryManagerApplication.instance.logWarning("ログイン", message)
        }
    }
}
