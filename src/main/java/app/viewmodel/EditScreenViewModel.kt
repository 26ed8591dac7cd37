package app.viewmodel

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of the sign-up form (app/dispatch5/InventorySearchFragment, shown by SignUpActivity): the
 * entered values, which the layout binds two-way, one error text per input layout, the company mode,
 * the result of the last validation, and the confirmation shown before the account is created.
 *
 * The form binding validates on its submit button: it writes the error texts, then formValid and
 * validationShown. The fragment observes the errors (onto its input layouts) and formValid (opens the
 * confirmation, or the "fix the form" dialog); SignUpTask reads the values when it starts.
 */
class EditScreenViewModel : ViewModel() {

    // Entered values.
    @JvmField val nameText = MutableLiveData<String?>()
    @JvmField val emailText = MutableLiveData<String?>()
    @JvmField val passwordText = MutableLiveData<String?>()
    @JvmField val confirmText = MutableLiveData<String?>()
    @JvmField val companyNameText = MutableLiveData<String?>()
    @JvmField val industryText = MutableLiveData<String?>()
    @JvmField val phoneText = MutableLiveData<String?>()
    @JvmField val employeesText = MutableLiveData<String?>()

    /** True while the company fields are part of the form (the sign-up fragment starts in company mode). */
    @JvmField val companySelected = MutableLiveData<Boolean>(false)

    // One error text per input layout; "" means no error.
    @JvmField val nameError = MutableLiveData<String>("")
    @JvmField val emailError = MutableLiveData<String>("")
    @JvmField val phoneError = MutableLiveData<String>("")
    @JvmField val passwordError = MutableLiveData<String>("")
    @JvmField val companyNameError = MutableLiveData<String>("")
    @JvmField val confirmPasswordError = MutableLiveData<String>("")
    @JvmField val companyAddressError = MutableLiveData<String>("")
    @JvmField val companyRegistrationError = MutableLiveData<String>("")

    /** Result of the last validation: true only when no error text is set. */
    @JvmField val formValid = MutableLiveData<Boolean>()

    /** Set to true each time a validation has run and its errors are on screen. */
    @JvmField val validationShown = MutableLiveData<Boolean>(false)

    /**
     * The e-mail address the account is created for, shown as the title of the confirmation dialog.
     * Read straight from the entered address: the fragment reads it when the form is valid, without
     * observing it (a MediatorLiveData follows its source only while observed).
     */
    @JvmField val confirmationMessage: LiveData<String?> = DerivedValue(emailText) { it?.trim() }

    /** The confirmation can be shown only for a well-formed e-mail address; otherwise the form is sent back. */
    @JvmField val confirmationAvailable: LiveData<Boolean> = DerivedValue(emailText) { isEmailAddress(it) }

    /** A value computed from [source] whenever it is read, and passed on to observers as it changes. */
    private class DerivedValue<S, T>(private val source: LiveData<S>, private val compute: (S?) -> T) : MediatorLiveData<T>() {
        init {
            addSource(source) { value = compute(it) }
        }

        override fun getValue(): T? = compute(source.value)
    }

    // The names the sign-up fragment and SignUpTask use for the values.
    val userName: MutableLiveData<String?> get() = nameText
    val email: MutableLiveData<String?> get() = emailText
    val password: MutableLiveData<String?> get() = passwordText
    val passwordConfirmation: MutableLiveData<String?> get() = confirmText
    val companyName: MutableLiveData<String?> get() = companyNameText
    val industry: MutableLiveData<String?> get() = industryText
    val phoneNumber: MutableLiveData<String?> get() = phoneText
    val numberOfEmployees: MutableLiveData<String?> get() = employeesText

    // The names the sign-up fragment observes (each goes to one input layout, see ErrorMessageHandler's kinds).
    /** Validation result; true opens the confirmation (ErrorMessageHandler kind 1). */
    val t0: LiveData<Boolean> get() = formValid
    /** Validation has run (ObservedFunction kind 19). */
    val u0: LiveData<Boolean> get() = validationShown
    /** Company mode, switched on by the fragment before the first bind. */
    val v0: MutableLiveData<Boolean> get() = companySelected
    /** User name error: the form's second input layout (kind 2). */
    val l0: LiveData<String> get() = nameError
    /** E-mail error: the first input layout (kind 3). */
    val m0: LiveData<String> get() = emailError
    /** Password error: the third input layout (kind 4). */
    val n0: LiveData<String> get() = passwordError
    /** Password confirmation error: the fourth input layout (kind 5). */
    val o0: LiveData<String> get() = confirmPasswordError
    /** Company name error: the company section's first input layout (kind 6). */
    val p0: LiveData<String> get() = companyNameError
    /** Phone number error: the company section's fourth input layout (kind 7). */
    val q0: LiveData<String> get() = phoneError
    /** Company address error: the company section's third input layout (kind 8). */
    val r0: LiveData<String> get() = companyAddressError
    /** Company registration error: the company section's second input layout (kind 0). */
    val s0: LiveData<String> get() = companyRegistrationError

    // The names the company section's binding (app/databinding/FormFieldsBinding2, layout
    // signup_for_company) and its text watchers (app/versions/BindingAction) use for its inputs:
    // the company name and phone number text fields and the two dropdowns. The sign-up fragment
    // gives the first dropdown the employee-count ranges and the second the industries, so the
    // first is the number of employees and the second the industry.
    val QuantityData: MutableLiveData<String?> get() = companyNameText
    val FirstData: MutableLiveData<String?> get() = employeesText
    val SecondData: MutableLiveData<String?> get() = industryText
    val NoteData: MutableLiveData<String?> get() = phoneText
    @JvmField val secondDropdownValue: MutableLiveData<String?> = industryText

    /**
     * The receiver of the form's click handlers (the submit, the company toggle, the keyboard
     * hiding touch): the bindings call the handler's target, which is this view model.
     */
    @JvmField val actionHandler = ActionHandler(this)
    val activityHolder: ActionHandler get() = actionHandler

    class ActionHandler(@JvmField val target: Any)

    /** Clears the errors of the company section, which are not checked outside company mode. */
    fun clearCompanyErrors() {
        companyNameError.value = ""
        companyAddressError.value = ""
        companyRegistrationError.value = ""
    }

    companion object {
        /** The error the form shows first after a validation; the form binding sets it, observers show it. */
        @JvmField val shownError = MutableLiveData<String?>()

        @JvmStatic
        fun showError(message: String) {
            shownError.postValue(message)
        }

        @JvmStatic
        fun isEmailAddress(value: String?): Boolean {
            val text = value?.trim() ?: return false
            return text.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(text).matches()
        }
    }
}
