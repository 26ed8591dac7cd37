package splitui

import app.dialog.ClearCallback

/**
 * Clear button of the split input's date picker: clearing the date hands null to the same
 * listener a picked date goes to, so the field is emptied.
 */
class DateClearCallback(private val onDateSelected: (String?) -> Unit) : ClearCallback {
    override fun onClear() {
        onDateSelected(null)
    }
}
