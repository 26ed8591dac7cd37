/*
 * Shows an editable amount inside the MessageDialog frame. configureDialog reads a BigDecimal from
 * the LOAINDG_AMOUNT_KEY argument, fills the field with its AppUtils.formatCurrency text, and
 * wires up the IME action and a type 0 FocusChangeListener. onStart then focuses the field, which
 * makes that listener keep the soft keyboard visible.
 */
package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.norvirix.twics.inventorymanager.R
import app.device.AppUtils
import java.math.BigDecimal

/**
 * 取込数入力ダイアログ
 *
 */
class LoadingAmountDialog : MessageDialog(), TextView.OnEditorActionListener {

    private lateinit var loadingAmountEditText: EditText

    override fun configureDialog(
        builder: AlertDialog.Builder,
        parent: View,
        inflater: LayoutInflater,
        dialog: Dialog
    ) {

        // The cast throws if the argument is missing or is not a BigDecimal, so callers must
        // always supply it.
        val pair = requireArguments().getSerializable("LOAINDG_AMOUNT_KEY") as BigDecimal
        val content = inflater.inflate(R.layout.amount_input_item, null)
        loadingAmountEditText = content.findViewById(R.id.amount_input)
        loadingAmountEditText.setText(AppUtils.formatCurrency(pair))
        loadingAmountEditText.setOnEditorActionListener(this)
        loadingAmountEditText.onFocusChangeListener = FocusChangeListener(this, 0)
        MessageDialog.replaceContent(parent, content)
        builder.setView(parent)
    }

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        var handled = false
        if (actionId == EditorInfo.IME_ACTION_GO) {
            // Only IME_ACTION_GO confirms, and confirmListener must be set by then or the !!
            // throws; returning false leaves other actions to the default handling.
            confirmListener!!.onAction(this)
            handled = true
        }
        return handled
    }

    override fun onStart() {
        super.onStart()
        loadingAmountEditText.requestFocus()
    }

}
