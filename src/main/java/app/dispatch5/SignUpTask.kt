/*
 * Sends a sign-up request on a background thread on behalf of a form fragment. onPreExecute shows
 * a progress dialog that cannot be cancelled and copies the form values from the fragment's view
 * model into this task's fields. doInBackground builds a map of request bodies keyed by form field
 * names from those fields and calls createUser. onPostExecute then dismisses the progress dialog
 * on the main thread: a null result closes SignUpActivity with the e-mail and password as its
 * result, a 406 response shows an e-mail-exists dialog, and any other error shows a generic
 * dialog.
 */
package app.dispatch5

import dialog.ConfirmDialogBuilder
import api.ApiClient
import api.ApiRequestHelper
import app.device.AppUtils
import app.dialog.ContentsDialogFragment
import app.dialog.DialogContents
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.net.ZaicoHttpException
import com.norvirix.twics.inventorymanager.ui.login.signup.SignUpActivity

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle

import java.io.IOException
import java.net.HttpURLConnection

import okhttp3.RequestBody

class SignUpTask(val fragment: InventorySearchFragment) :
    AsyncTask<Void, Void, Exception?>() {

    /**
     * Created in onPreExecute and dismissed in onPostExecute; AsyncTask runs these in that order,
     * which the !! in onPostExecute depends on.
     */
    var progressDialog: ProgressDialog? = null
    var dialogFragment: ContentsDialogFragment? = null

    /**
     * Written in onPreExecute on the main thread and read in doInBackground. The four company
     * fields fall back to "" when missing, while the user name, e-mail and both passwords can stay
     * null.
     */
    var userName: String? = null
    var email: String? = null
    var password: String? = null
    var passwordConfirmation: String? = null
    var companyName: String? = null
    var industry: String? = null
    var phoneNumber: String? = null
    var numberOfEmployees: String? = null

    override fun doInBackground(vararg params: Void): Exception? {
        val fragment = fragment
        val body = HashMap<String, RequestBody>().apply {
            put("user[email]", ApiRequestHelper.toRequestBody(email!!))
            put("user[name]", ApiRequestHelper.toRequestBody(userName!!))
            put("company[name]", ApiRequestHelper.toRequestBody(companyName!!))
            put("company[industry]", ApiRequestHelper.toRequestBody(industry!!))
            put("company[phone_number]", ApiRequestHelper.toRequestBody(phoneNumber!!))
            // The locale is "ja" when AppUtils reports a Japanese locale and "en" otherwise, and
            // terms is always sent as "1".
            put("user[locale]", ApiRequestHelper.toRequestBody(if (AppUtils.isJapaneseLocale()) "ja" else "en"))
            put("user[password]", ApiRequestHelper.toRequestBody(password!!))
            put(
                "user[password_confirmation]",
                ApiRequestHelper.toRequestBody(passwordConfirmation!!)
            )
            put("user[terms]", ApiRequestHelper.toRequestBody("1"))
            put(
                "company[number_of_employees]",
                ApiRequestHelper.toRequestBody(numberOfEmployees!!)
            )
        }

        return try {
            // checkResponse runs before the body is closed, so a failing response raises there. On
            // success the body is only closed and an event is logged, and the method returns null.
            ApiClient.getService("").createUser(body).execute()!!.also {
                ApiRequestHelper.checkResponse(it)
                it.body()!!.close()
                InventoryManagerApplication.instance.logGeneralEvent(
                    "サインアップ",
                    "会員登録完了"
                )
            }
            null
        } catch (e: IOException) {
            // Only IOException is caught: the fragment's helper is dismissed, and the exception
            // becomes the result passed to onPostExecute.
            fragment.helper?.dismiss()
            e
        }
    }

    override fun onPostExecute(obj: Exception?) {
        val e = obj
        super.onPostExecute(e)
        // The progress dialog closes on every outcome; after that, nothing else happens if the
        // fragment has no listener.
        progressDialog!!.dismiss()
        val fragment = fragment
        val listener = fragment.listener
        if (listener != null) {
            if (e == null) {
                val id = email
                val pass = password
                // The listener is cast to SignUpActivity. On success, the activity's result is
                // RESULT_OK with the e-mail and password as extras, the user is marked as signed
                // up in shared preferences with apply(), in-app messages are allowed again and the
                // activity finishes.
                with(listener as SignUpActivity) {
                    val intent = Intent().apply {
                        putExtras(Bundle().apply {
                            putString("ACTIVITY_RESULT_KEY_ID", id)
                            putString("ACTIVITY_RESULT_KEY_PASSWORD", pass)
                        })
                    }
                    setResult(Activity.RESULT_OK, intent)
                    getSharedPreferences(
                        "SHAREDPREFERENCES_FILE_NAME_FOR_USER_INFO",
                        Context.MODE_PRIVATE
                    ).edit().run {
                        putBoolean("SP_KEY_IS_SIGNUP_USER", true)
                        apply()
                    }
                    FirebaseInAppMessaging.getInstance().setMessagesSuppressed(false)
                    finish()
                }
            } else if (e is ZaicoHttpException && e.response.code() == HttpURLConnection.HTTP_NOT_ACCEPTABLE) {
                // Reached when the error is a ZaicoHttpException with status 406. The dialog
                // states that the e-mail already exists, is kept in dialogFragment, and has a
                // close listener built with this task.
                dialogFragment = ContentsDialogFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable(
                            "KEY_DIALOG_CONTENTS",
                            DialogContents(
                                R.drawable.ic_alert,
                                fragment.getString(R.string.signup_error_email_exists_text),
                                fragment.getString(R.string.global_ok),
                                fragment.getString(android.R.string.ok),
                                0
                            )
                        )
                    }
                    closeListener = SignUpCloseListener(this@SignUpTask, 0)
                }
                dialogFragment!!.show(
                    fragment.childFragmentManager,
                    "M8.v"
                )
            } else {
                // Any other error shows a registration-error dialog with the network-error text;
                // the warning is logged only if the fragment still has an activity.
                ConfirmDialogBuilder(1).show(
                    fragment.childFragmentManager,
                    InventorySearchFragment::class.java.simpleName,
                    R.drawable.ic_alert,
                    fragment.getString(R.string.global_register_error),
                    fragment.getString(R.string.global_error_network),
                    positiveText = fragment.getString(R.string.global_confirm)
                )
                fragment.activity?.also {
                    (it.application as InventoryManagerApplication).logWarning(
                        "サインアップ",
                        "通信エラー"
                    )
                }
            }
        }
    }

    /**
     * Runs on the main thread before doInBackground, so the request uses the form values as they
     * are when the task starts; later edits do not reach it.
     */
    override fun onPreExecute() {
        super.onPreExecute()
        val fragment = fragment
        progressDialog = ProgressDialog(fragment.activity).apply {
            setMessage(fragment.getString(R.string.global_progress_message))
        }.also {
            it.setProgressStyle(0)
            it.setCancelable(false)
            it.show()
        }
        val viewModel = fragment.viewModel

        userName = viewModel?.userName?.value
        email = viewModel?.email?.value
        password = viewModel?.password?.value
        passwordConfirmation = viewModel?.passwordConfirmation?.value
        companyName = viewModel?.companyName?.value
            ?: ""
        industry = viewModel?.industry?.value
            ?: ""
        phoneNumber = viewModel?.phoneNumber?.value
            ?: ""
        numberOfEmployees = viewModel?.numberOfEmployees?.value
            ?: ""
    }
}
