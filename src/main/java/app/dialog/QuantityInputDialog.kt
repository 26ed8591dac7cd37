package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import androidx.fragment.app.DialogFragment

/**
 * Quantity entry dialog of a loading confirm row (app/bravifen/QuantityInputViewHolder). Its
 * arguments carry the title ([TITLE_KEY]), the stock ([INVENTORY_STOCK_KEY]) and the present
 * quantity as text ([INVENTORY_QUANTITY_KEY], empty for none), which prefills the input. OK hands
 * the typed text to [callback]; cancel changes nothing.
 */
open class QuantityInputDialog : DialogFragment() {

    @JvmField
    var callback: TextCallback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = arguments
        val context = requireContext()
        val input = EditText(context)
        input.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
        val quantity = args?.getString(INVENTORY_QUANTITY_KEY) ?: ""
        input.setText(quantity)
        input.setSelection(quantity.length)
        return AlertDialog.Builder(context)
            .setTitle(args?.getString(TITLE_KEY))
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ -> callback?.onText(input.text.toString()) }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        const val TITLE_KEY = "TITLE_KEY"
        const val INVENTORY_STOCK_KEY = "INVENTORY_STOCK_KEY"
        const val INVENTORY_QUANTITY_KEY = "INVENTORY_QUANTITY_KEY"
    }
}
