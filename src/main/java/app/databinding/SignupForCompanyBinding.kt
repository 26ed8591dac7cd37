/*
 * Binds a signup form layout, which includes a company section, to a view model's LiveData text
 * fields and runs form actions chosen by a numeric source id. Construction maps the view tree into
 * a 19-slot array that feeds the base class and the fields here, then invalidateAll schedules a
 * first full bind. executeBindings takes a snapshot of the dirty bitmask, re-registers and reads
 * only the LiveData whose bits are set, and on a full pass attaches text watchers and click
 * listeners. The onChange helpers each set one bit under the object's lock, so the next pass
 * refreshes just that input. onIndexedClick switches on ids matching the four IndexedClickAdapter
 * fields: it hides the keyboard, sets company mode, or validates every field and shows the first
 * error.
 */
package app.databinding

import android.content.Context
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.versions.BindingAction
import ui.view.effects.BindingAdapters
import androidx.lifecycle.MutableLiveData
import com.norvirix.twics.inventorymanager.R
import androidx.databinding.ViewDataBinding
import app.view.callbacks.IndexedClickAdapter
import app.view.callbacks.IndexedClickListener
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.common.PlanUpgradeDialog
import app.dispatch2.DispatchingWrapper
import app.dispatch6.ActionListHost
import androidx.databinding.ViewDataBinding.IncludedLayouts
import app.inventory.show.InventoryScreenAdapter
import app.validation.Source
import app.viewmodel.EditScreenViewModel
import viewmodel.FieldValidator

/**
 * Implements IndexedClickListener so the same object can serve as the target of its
 * IndexedClickAdapter fields.
 */
public class SignupForCompanyBinding
/**
 * Slots in os come from sViewsWithIds (12 to 18), the include table (11) and the remaining mapped
 * views (0 to 10); each cast fails at construction if a layout view has a different type.
 */
private constructor(view: View, os: Array<Any?>) :
    SignupFormBindingBase(null, view, os[5] as TextInputEditText?, os[4] as TextInputEditText?,
            os[7] as TextInputEditText?, os[9] as TextInputEditText?, os[18] as TextView?,
            os[17] as TextInputLayout?, os[16] as TextInputLayout?, os[6] as TextInputLayout?,
            os[8] as TextInputLayout?, os[12] as MaterialToolbar?, os[11] as CompanyFormBinding?, os[2]
            as MaterialButton?, os[3] as MaterialButton?), IndexedClickListener {

    // mapBindings fills the 19-entry array from the layout using both static tables, so the count
    // here must match the size given to IncludedLayouts.
    public constructor(view: View) :
        this(view, ViewDataBinding.mapBindings(null, view, 19, sIncludes, sViewsWithIds))

    public companion object Companion {
        // One table shared by every instance; only root index 1 declares an include.
        @JvmField
        val sIncludes: IncludedLayouts = IncludedLayouts(19)

        init {
            // The signup_for_company layout included under view index 1 goes into slot 11, which
            // is the CompanyFormBinding handed to the base constructor.
            sIncludes.setIncludes(
                    1,
                    arrayOf<String>("signup_for_company"),
                    intArrayOf(11),
                    intArrayOf(R.layout.signup_for_company),
            )
        }

        // Maps view ids to array slots for views that are found by id rather than by a binding
        // tag.
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.textTitle, 12)
            sViewsWithIds.put(R.id.companyInputLayout, 13)
            sViewsWithIds.put(R.id.companyEdit, 14)
            sViewsWithIds.put(R.id.nextBtn, 15)
            sViewsWithIds.put(R.id.passwordLayout, 16)
            sViewsWithIds.put(R.id.confirmLayout, 17)
            sViewsWithIds.put(R.id.title_subtitle_text, 18)
        }
    }

    // Each text watcher handle receives this binding; the numbers are passed to their constructors
    // unchanged.
    @JvmField
    val nameAttrChanged: DispatchingWrapper =
        DispatchingWrapper(this, 11)

    @JvmField
    val emailAttrChanged: BindingAction =
        BindingAction(this, 14)

    @JvmField
    val passwordAttrChanged: ActionListHost =
        ActionListHost(this, 16)

    @JvmField
    val confirmAttrChanged: InventoryScreenAdapter =
        InventoryScreenAdapter(this, 16)

    // Bitmask of pending work: 1 included binding, 2 password, 4 name, 8 confirm, 16 email, 0x40
    // full rebind; starting at -1 sets every bit, so the first pass does all work even before
    // invalidateAll runs.
    @JvmField
    var dirtyFlags: Long = -1L

    @JvmField
    val signupContainer: LinearLayout

    @JvmField
    val headerText: TextView

    @JvmField
    val companyFocusListener: IndexedClickAdapter

    @JvmField
    val titleFocusListener: IndexedClickAdapter

    @JvmField
    val subtitleFocusListener: IndexedClickAdapter

    @JvmField
    val passwordFocusListener: IndexedClickAdapter

    // Clears the tags on the mapped views now that mapping has read them, then creates the click
    // adapters; invalidateAll must come last because executeBindings reads every field assigned
    // here.
    init {
        // views that are mapped but not kept by the base binding
        os[14] as TextView?
        os[13] as ScrollView?
        os[15] as MaterialButtonToggleGroup?

        nameInput.setTag(null)
        (os[0] as LinearLayout).setTag(null)
        signupContainer = os[1] as LinearLayout
        signupContainer.setTag(null)
        headerText = os[10] as TextView
        headerText.setTag(null)
        emailInput.setTag(null)
        passwordInput.setTag(null)
        confirmInput.setTag(null)
        passwordLayout.setTag(null)
        confirmLayout.setTag(null)
        // Marks the included binding as owned by this one, which it needs in order to report
        // changes upward.
        val included: ViewDataBinding? = contentBinding
        if (included != null) {
            included.containingBinding = this
        }
        passwordField.setTag(null)
        companyField.setTag(null)
        // Attaches this binding to the root view so the binding can be found again from that view.
        setRootTag(view)
        // The second argument is the sourceId case that onIndexedClick handles: 3 clears company
        // mode, 1 hides the keyboard, 4 validates, 2 sets company mode.
        companyFocusListener = IndexedClickAdapter(this, 3)
        titleFocusListener = IndexedClickAdapter(this, 1)
        subtitleFocusListener = IndexedClickAdapter(this, 4)
        passwordFocusListener = IndexedClickAdapter(this, 2)
        invalidateAll()
    }

    // Every case does nothing when there is no view model or no action handler, and throws
    // ClassCastException if the handler's target is not an EditScreenViewModel.
    override fun onIndexedClick(view: View, sourceId: Int) {
        when (sourceId) {
          // Validation is a full pass: normalise inputs, reset all eight errors, recompute them,
          // show at most one message, and publish the result in formValid.
          4 -> {
              // validates the form
              val handler = viewModel?.actionHandler ?: return
              val editScreenViewModel = handler.target as EditScreenViewModel

              // "input_method" is the same string as Context.INPUT_METHOD_SERVICE; hiding the
              // keyboard first keeps it from covering the error that may follow.
              val inputMethodManager =
                  view.context.getSystemService("input_method") as InputMethodManager
              inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)

              // removes whitespaces from the entered values
              val name = editScreenViewModel.nameText
              // Removes every whitespace character, not just the ends, so " a b " becomes "ab";
              // null stays null through the safe call. Email is not stripped.
              name.setValue((name.value as String?)?.filterNot { it.isWhitespace() })

              val password = editScreenViewModel.passwordText
              password.setValue((password.value as String?)?.filterNot { it.isWhitespace() })

              val confirm = editScreenViewModel.confirmText
              confirm.setValue((confirm.value as String?)?.filterNot { it.isWhitespace() })

              val context: Context = view.context

              val nameError = editScreenViewModel.nameError
              val emailError = editScreenViewModel.emailError
              val phoneError = editScreenViewModel.phoneError
              val passwordError = editScreenViewModel.passwordError
              val companyNameError = editScreenViewModel.companyNameError
              val confirmPasswordError = editScreenViewModel.confirmPasswordError
              val companyAddressError = editScreenViewModel.companyAddressError
              val companyRegistrationError = editScreenViewModel.companyRegistrationError

              // clears previous errors
              nameError.setValue("")
              // All errors are reset before any validator runs, so a company error from an earlier
              // company-mode attempt stays empty once company mode is off.
              emailError.setValue("")
              phoneError.setValue("")
              passwordError.setValue("")
              companyNameError.setValue("")
              confirmPasswordError.setValue("")
              companyAddressError.setValue("")
              companyRegistrationError.setValue("")

              // Each error becomes whatever PlanUpgradeDialog.firstError returns for its list of
              // FieldValidator sources; the integer picks which check each validator applies to
              // this view model.
              nameError.setValue(
                  PlanUpgradeDialog.firstError(
                      listOf(*
                          arrayOf<Source>(
                              FieldValidator(context, editScreenViewModel, 10),
                              FieldValidator(context, editScreenViewModel, 13),
                          ),
                      ),
                  ),
              )

              emailError.setValue(
                  PlanUpgradeDialog.firstError(
                      listOf(*
                          arrayOf<Source>(
                              FieldValidator(context, editScreenViewModel, 14),
                              FieldValidator(context, editScreenViewModel, 15),
                              FieldValidator(context, editScreenViewModel, 16),
                          ),
                      ),
                  ),
              )

              phoneError.setValue(
                  PlanUpgradeDialog.firstError(
                      listOf(*
                          arrayOf<Source>(
                              FieldValidator(context, editScreenViewModel, 17),
                              FieldValidator(context, editScreenViewModel, 18),
                              FieldValidator(context, editScreenViewModel, 19),
                          ),
                      ),
                  ),
              )

              passwordError.setValue(
                  PlanUpgradeDialog.firstError(
                      listOf(*
                          arrayOf<Source>(
                              FieldValidator(context, editScreenViewModel, 20),
                              FieldValidator(context, editScreenViewModel, 0),
                              FieldValidator(context, editScreenViewModel, 1),
                              FieldValidator(context, editScreenViewModel, 2),
                          ),
                      ),
                  ),
              )

              // The confirm list starts with the two-argument FieldValidator constructor instead
              // of one built with a numeric check.
              confirmPasswordError.setValue(
                  PlanUpgradeDialog.firstError(
                      listOf(*
                          arrayOf<Source>(
                              FieldValidator(editScreenViewModel, context),
                              FieldValidator(context, editScreenViewModel, 4),
                              FieldValidator(context, editScreenViewModel, 5),
                          ),
                      ),
                  ),
              )

              // the company fields are only checked in company mode
              if (editScreenViewModel.companySelected.value == true) {
                  // Only entered when companySelected is exactly true; a null or false value
                  // leaves all three company errors at "".
                  companyNameError.setValue(
                      PlanUpgradeDialog.firstError(
                          listOf(*
                              arrayOf<Source>(
                                  FieldValidator(context, editScreenViewModel, 6),
                                  FieldValidator(context, editScreenViewModel, 7),
                              ),
                          ),
                      ),
                  )

                  companyAddressError.setValue(
                      PlanUpgradeDialog.firstError(
                          listOf(*
                              arrayOf<Source>(
                                  FieldValidator(context, editScreenViewModel, 8),
                                  FieldValidator(context, editScreenViewModel, 9),
                              ),
                          ),
                      ),
                  )

                  companyRegistrationError.setValue(
                      PlanUpgradeDialog.firstError(
                          listOf(*
                              arrayOf<Source>(
                                  FieldValidator(context, editScreenViewModel, 11),
                                  FieldValidator(context, editScreenViewModel, 12),
                              ),
                          ),
                      ),
                  )
              }

              // shows the first error, if any
              val formValid = editScreenViewModel.formValid
              // Checks run in a fixed order (name, email, phone, password, company name, confirm,
              // company address, registration), so only the first non-empty error is shown even
              // when several fields fail.
              var valid = false
              // TextUtils.isEmpty treats both null and "" as no error, so a null from firstError
              // also counts as passing.
              if (!TextUtils.isEmpty(nameError.value as CharSequence?)) {
                  EditScreenViewModel.showError(nameError.value!! as String)
              } else if (!TextUtils.isEmpty(emailError.value as CharSequence?)) {
                  EditScreenViewModel.showError(emailError.value!! as String)
              } else if (!TextUtils.isEmpty(phoneError.value as CharSequence?)) {
                  EditScreenViewModel.showError(phoneError.value!! as String)
              } else if (!TextUtils.isEmpty(passwordError.value as CharSequence?)) {
                  EditScreenViewModel.showError(passwordError.value!! as String)
              } else if (!TextUtils.isEmpty(companyNameError.value as CharSequence?)) {
                  EditScreenViewModel.showError(companyNameError.value!! as String)
              } else if (!TextUtils.isEmpty(confirmPasswordError.value as CharSequence?)) {
                  EditScreenViewModel.showError(confirmPasswordError.value!! as String)
              } else if (!TextUtils.isEmpty(companyAddressError.value as CharSequence?)) {
                  EditScreenViewModel.showError(companyAddressError.value!! as String)
              } else if (!TextUtils.isEmpty(companyRegistrationError.value as CharSequence?)) {
                  EditScreenViewModel.showError(companyRegistrationError.value!! as String)
              } else {
                  valid = true
              }
              // formValid is true only when the else branch runs, that is, when all eight errors
              // are null or empty.
              formValid.setValue(valid)
              // Set after formValid on every attempt, whether it passes or fails.
              editScreenViewModel.validationShown.setValue(true)
          }

          1 -> {
              // hides the keyboard
              val handler = viewModel?.actionHandler ?: return
              handler.target as EditScreenViewModel
              val inputMethodManager =
                  view.context.getSystemService("input_method") as InputMethodManager
              inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
          }

          // Sets company mode, which makes the next validation also check the three company
          // fields.
          2 -> {
              val handler = viewModel?.actionHandler ?: return
              (handler.target as EditScreenViewModel).companySelected.setValue(true)
          }

          // Clears company mode, so the company errors stay empty on the next validation.
          3 -> {
              val handler = viewModel?.actionHandler ?: return
              (handler.target as EditScreenViewModel).companySelected.setValue(false)
          }
        }
    }

    override fun executeBindings() {
        // The mask is copied and cleared under the lock, so a change that arrives during this pass
        // sets a fresh bit and is applied by the next pass, not lost.
        val dirtySnapshot: Long = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        val vm = viewModel

        var passwordValue: String? = null
        var nameValue: String? = null
        var confirmValue: String? = null
        var emailValue: String? = null

        // 0x7e is every bit except 1; each source has its own bit plus 0x60, so for example 0x62
        // reads the password on a password change, on 0x20 or on a full rebind.
        if ((0x7eL and dirtySnapshot) != 0L) {
            // updateLiveDataRegistration moves the observer to the current LiveData under the same
            // local id that onFieldChange later switches on; a null view model leaves the value
            // null.
            if ((dirtySnapshot and 0x62L) != 0L) {
                val password = vm?.passwordText
                updateLiveDataRegistration(1, password)
                passwordValue = password?.value as String?
            }
            if ((dirtySnapshot and 0x64L) != 0L) {
                val name = vm?.nameText
                updateLiveDataRegistration(2, name)
                nameValue = name?.value as String?
            }
            if ((dirtySnapshot and 0x68L) != 0L) {
                val confirm = vm?.confirmText
                updateLiveDataRegistration(3, confirm)
                confirmValue = confirm?.value as String?
            }
            if ((dirtySnapshot and 0x70L) != 0L) {
                val email = vm?.emailText
                updateLiveDataRegistration(4, email)
                emailValue = email?.value as String?
            }
        }
        // After invalidateAll the mask is 0x40, and 0x40 and 0x64 is non-zero, so the name text is
        // pushed even if the name never changed.
        if ((dirtySnapshot and 0x64L) != 0L) {
            BindingAdapters.setText(nameInput, nameValue)
        }
        // Listeners, watchers, padding and toggle settings are applied only on a full rebind,
        // because none of them depend on LiveData values.
        if ((0x40L and dirtySnapshot) != 0L) {
            BindingAdapters.setTextWatcher(nameInput, null, nameAttrChanged)

            BindingAdapters.setOnClick(signupContainer, titleFocusListener)
            BindingAdapters.setOnClick(headerText, subtitleFocusListener)

            BindingAdapters.setPaddingDp(headerText, 8.0f)

            BindingAdapters.setTextWatcher(emailInput, null, emailAttrChanged)
            BindingAdapters.setTextWatcher(passwordInput, null, passwordAttrChanged)
            BindingAdapters.setTextWatcher(confirmInput, null, confirmAttrChanged)
            passwordLayout.setPasswordVisibilityToggleEnabled(true)
            passwordLayout.setErrorIconDrawable(null)
            confirmLayout.setPasswordVisibilityToggleEnabled(true)
            confirmLayout.setErrorIconDrawable(null)
            BindingAdapters.setOnClick(passwordField, passwordFocusListener)
            BindingAdapters.setOnClick(companyField, companyFocusListener)
        }
        // Email, password and confirm text are each written only when their own bit or 0x60 is
        // set, matching the reads above.
        if ((0x70L and dirtySnapshot) != 0L) {
            BindingAdapters.setText(emailInput, emailValue)
        }
        if ((0x62L and dirtySnapshot) != 0L) {
            BindingAdapters.setText(passwordInput, passwordValue)
        }
        if ((0x68L and dirtySnapshot) != 0L) {
            BindingAdapters.setText(confirmInput, confirmValue)
        }
        // On a full rebind or the 0x20 bit, the view model is copied into the included form, a bit
        // is set under that binding's lock, and a rebind is requested so the form refreshes too.
        if ((dirtySnapshot and 0x60L) != 0L) {
            val formBinding = contentBinding as CompanyFormBindingImpl
            formBinding.viewModel = vm
            synchronized(formBinding) { formBinding.EDGE_TO_EDGE_CARD = formBinding.EDGE_TO_EDGE_CARD or 16L }
            formBinding.notifyPropertyChanged(67)
            formBinding.requestRebind()
        }
        // Runs on every pass so the included form applies its own pending work, even when this
        // binding changed nothing for it.
        executeBindingsOn(contentBinding)
    }

    // Reports pending work if this binding's mask is non-zero or the included form has its own
    // pending work.
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (contentBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    // Overwrites the mask with 0x40 instead of or-ing it in, so bits set earlier are replaced by a
    // full rebind, which rereads every source anyway.
    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 64L }
        contentBinding.invalidateAll()
        requestRebind()
    }

    // Local ids 1 to 4 are the ids given to updateLiveDataRegistration and 0 is the included form;
    // any other id returns false and marks nothing.
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeContentBinding(obj as CompanyFormBinding?, fieldId)
            1 -> return onChangePasswordText(obj as MutableLiveData<*>?, fieldId)
            2 -> return onChangeNameText(obj as MutableLiveData<*>?, fieldId)
            3 -> return onChangeConfirmText(obj as MutableLiveData<*>?, fieldId)
            4 -> return onChangeEmailText(obj as MutableLiveData<*>?, fieldId)
        }
        return false
    }

    // Only fieldId 0 counts as a change; it sets bit 1, which no executeBindings check tests by
    // itself.
    private fun onChangeContentBinding(value: CompanyFormBinding?, fieldId: Int): Boolean {
        return if (fieldId != 0) {
            false
        } else {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
                return true
            }
        }
    }

    // Only fieldId 0 counts as a change: it sets bit 2 so the next pass reads passwordText again
    // and writes it into passwordInput.
    private fun onChangePasswordText(value: MutableLiveData<*>?, fieldId: Int): Boolean {
        return if (fieldId != 0) {
            false
        } else {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
                return true
            }
        }
    }

    private fun onChangeNameText(value: MutableLiveData<*>?, fieldId: Int): Boolean {
        return if (fieldId != 0) {
            false
        } else {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4L
                return true
            }
        }
    }

    private fun onChangeConfirmText(value: MutableLiveData<*>?, fieldId: Int): Boolean {
        return if (fieldId != 0) {
            false
        } else {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 8L
                return true
            }
        }
    }

    // Same rule as the other helpers: any fieldId but 0 returns false and leaves the mask
    // unchanged.
    private fun onChangeEmailText(value: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        // Bit 16 (0x10) falls in both 0x70 and 0x7e, so the next executeBindings rereads emailText
        // and writes it into emailInput.
        synchronized(this) { dirtyFlags = dirtyFlags or 16L }
        return true
    }
}
