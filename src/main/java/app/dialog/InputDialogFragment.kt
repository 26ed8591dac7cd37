/*
 * Builds a single-field input dialog on top of MessageDialog, taking its starting value, input
 * kind and hint from the fragment arguments. Only one of two text boxes is shown: a signed decimal
 * number box when the kind is "Numeric", and a plain text box otherwise. The box in use is kept in
 * inputField, which getInputText reads and onStart focuses, while showError fills or hides a
 * separate error line in the dialog.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.norvirix.twics.inventorymanager.R
import app.device.AppUtils

class InputDialogFragment : MessageDialog() {

    var inputField: TextInputEditText? = null

    /** The cancel and positive listeners set by Java callers (app/place/PlaceSettingCallback's add-place dialog). */
    fun setCancelListener(listener: FragmentActionListener?) { cancelListener = listener }

    fun setPositiveListener(listener: FragmentActionListener?) { positiveListener = listener }

    @SuppressLint("InflateParams")
    override fun configureDialog(
        builder: AlertDialog.Builder,
        view: View,
        inflater: LayoutInflater,
        dialog: Dialog
    ) {
        // A missing value or placeholder becomes an empty string, and a missing kind falls through
        // to the text box.
        val input = requireArguments().getString("INPUT_VALUE_KEY").orEmpty()
        val inputType = requireArguments().getString("INPUT_TYPE_KEY")
        val placeHolder = requireArguments().getString("INPUT_PLACE_HOLDER").orEmpty()
        val v = inflater.inflate(R.layout.input_box, null)
        val containerText = v.findViewById<TextInputLayout>(R.id.container_text)
        val container2 = v.findViewById<TextInputLayout>(R.id.container_number)
        // Both boxes start hidden so that exactly one ends up visible below.
        containerText.visibility = View.GONE
        container2.visibility = View.GONE

        // The match is exact and case-sensitive, so "numeric" gets the text box.
        if (inputType == "Numeric") {
            container2.visibility = View.VISIBLE
            inputField = v.findViewById<TextInputEditText>(2131296932).apply {
                // The value is parsed and re-formatted through AppUtils, so it appears in that
                // display format rather than exactly as passed.
                setText(AppUtils.formatNumber(AppUtils.parseSignedNumber(input)), TextView.BufferType.EDITABLE)
                hint = placeHolder
                setOnFocusChangeListener(FocusChangeListener(this@InputDialogFragment, 3))
                this.inputType = InputType.TYPE_CLASS_NUMBER
                    .or(InputType.TYPE_NUMBER_FLAG_DECIMAL)
                    .or(InputType.TYPE_NUMBER_FLAG_SIGNED)
            }
        } else {
            containerText.visibility = View.VISIBLE
            inputField = v.findViewById<TextInputEditText>(R.id.text_input).apply {
                setText(input, TextView.BufferType.EDITABLE)
                hint = placeHolder
                setOnFocusChangeListener(FocusChangeListener(this@InputDialogFragment, 3))
            }
        }
        replaceContent(view, v)
        builder.setView(view)
    }

    fun getInputText(): String = String.format("%s", inputField?.text)

    /** The typed value, as the settings screens' positive action reads it. */
    fun getInputValue(): String = getInputText()

    /**
     * An empty message hides the error line, and before the dialog exists there is no view to
     * find, so the call does nothing.
     */
    fun showError(errorMessage: String) {
        val textView = dialog?.findViewById<AppCompatTextView>(R.id.error_info_text)
        textView?.let {
            if (TextUtils.isEmpty(errorMessage)) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
                it.text = errorMessage
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart so the dialog is already showing when the field takes focus.
        inputField?.requestFocus()
    }

}
