package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.FragmentManager

/**
 * Quantity entry of the stocktake screens (the stocktake list's row tap, StocktakeListCallback kind 1,
 * and the stocktake scan's quantity tap, StocktakeScanResultHandler kind 1): a [QuantityInputDialog]
 * whose arguments may also carry a message ([MESSAGE_KEY]) shown above the input. OK hands the typed
 * text to [callback].
 */
class StockQuantityDialog : QuantityInputDialog() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val message = arguments?.getString(MESSAGE_KEY)
        if (!message.isNullOrEmpty()) {
            (dialog as AlertDialog).setMessage(message)
        }
        return dialog
    }

    /** setArguments under the name the stocktake list's callback calls. */
    fun H0(args: Bundle?) {
        arguments = args
    }

    /** show(manager, tag) under the name the stocktake list's callback calls. */
    fun R0(manager: FragmentManager, tag: String?) = show(manager, tag)

    companion object {
        const val MESSAGE_KEY = "MESSAGE_KEY"
    }
}
