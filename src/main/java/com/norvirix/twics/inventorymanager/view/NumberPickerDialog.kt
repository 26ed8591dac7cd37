package com.norvirix.twics.inventorymanager.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.norvirix.twics.inventorymanager.R
import java.math.BigDecimal

/**
 * Quantity entry of StocktakeActionView (before / after quantity buttons): starts from the current
 * quantity and hands the entered number back to the view. The view is kept in memory only, so a
 * dialog restored without it closes itself.
 */
class NumberPickerDialog : DialogFragment() {

    private var target: StocktakeActionView? = null
    private var initial: BigDecimal = BigDecimal.ZERO

    companion object {
        fun newInstance(context: Context, quantity: BigDecimal, target: StocktakeActionView): NumberPickerDialog {
            val dialog = NumberPickerDialog()
            dialog.target = target
            dialog.initial = quantity
            return dialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = target
        if (view == null) {
            dismissAllowingStateLoss()
            return super.onCreateDialog(savedInstanceState)
        }
        val input = EditText(requireContext())
        input.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
        input.setText(initial.stripTrailingZeros().toPlainString())
        input.setSelectAllOnFocus(true)
        return AlertDialog.Builder(requireContext())
            .setView(input)
            .setPositiveButton(R.string.ok) { _, _ ->
                // Text that is not a number leaves the quantity as it was.
                val picked = input.text.toString().trim().toBigDecimalOrNull()
                if (picked != null) view.onQuantityPicked(initial, picked)
            }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }
}
