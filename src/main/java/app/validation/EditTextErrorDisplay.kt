package app.validation

import android.app.Activity
import android.widget.EditText
import android.widget.Toast

/** Shows validation errors on their EditText (or as a toast when the result names no field) and clears them again. */
class EditTextErrorDisplay(val activity: Activity) : ErrorDisplay {
    private val shown = ArrayList<EditText>()

    override fun clear() {
        for (editText in shown) {
            editText.error = null
        }
        shown.clear()
    }

    override fun showError(result: ValidationResult) {
        val editText = result.editText
        if (editText != null) {
            editText.error = result.message
            shown.add(editText)
        } else if (result.message != null) {
            Toast.makeText(activity, result.message, Toast.LENGTH_SHORT).show()
        }
    }
}
