package forms

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.MutableLiveData
import app.ui.BaseViewModel

/**
 * The login form: the login id (an email address or a login id) and the password, the result of
 * the last validation, and the two form actions: the login button, which submits the form, and
 * the sign-up button.
 */
class FormViewModel : BaseViewModel() {

    @JvmField
    val loginId = MutableLiveData("")

    @JvmField
    val password = MutableLiveData("")

    @JvmField
    val isValid = MutableLiveData(false)

    /** The two required inputs as the form's completeness check (ErrorMessageSupplier type 1) reads them: login id and password. */
    @JvmField
    val primaryValue: MutableLiveData<String> = loginId

    @JvmField
    val secondaryValue: MutableLiveData<String> = password

    @JvmField
    val firstActionClicked = MutableLiveData<Boolean>()

    @JvmField
    val secondActionClicked = MutableLiveData<Boolean>()

    fun onFirstActionClick(view: View) {
        hideKeyboard(view)
        firstActionClicked.value = true
    }

    fun onSecondActionClick(view: View) {
        hideKeyboard(view)
        secondActionClicked.value = true
    }

    companion object {
        @JvmStatic
        fun hideKeyboard(view: View) {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
