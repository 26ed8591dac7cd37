package app.observers

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import app.viewmodel.EditScreenViewModel

/**
 * Observer callbacks that take an owner and a target; kind picks the behaviour.
 *
 * Kind 19: the sign-up fragment (owner) watching its form's validation (target: the form's view model).
 * Once a validation has run, the soft keyboard is put away so that the error texts and the dialog that
 * follows are not covered, and outside company mode the company section's old errors are cleared.
 */
class ObservedFunction(val kind: Int, val owner: Any?, val target: Any?) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            19 -> {
                if (value != true) {
                    return
                }
                val fragment = owner as Fragment
                val viewModel = target as EditScreenViewModel
                val view = fragment.view
                if (view != null) {
                    val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
                    view.clearFocus()
                }
                if (viewModel.companySelected.value != true) {
                    viewModel.clearCompanyErrors()
                }
            }
            else -> throw IllegalArgumentException("Unknown kind " + kind)
        }
    }
}
