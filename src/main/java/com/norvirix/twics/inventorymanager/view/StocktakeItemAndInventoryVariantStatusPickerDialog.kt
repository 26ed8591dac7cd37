package com.norvirix.twics.inventorymanager.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.StocktakeItem.Status

/**
 * Stocktaking status choice of StocktakeActionView (item or variant): one choice per status, the
 * current one checked; the chosen status goes back to the view.
 */
class StocktakeItemAndInventoryVariantStatusPickerDialog : DialogFragment() {

    private var target: StocktakeActionView? = null
    private var current: Status? = null

    companion object {
        fun newInstance(context: Context, status: Status, target: StocktakeActionView): StocktakeItemAndInventoryVariantStatusPickerDialog {
            val dialog = StocktakeItemAndInventoryVariantStatusPickerDialog()
            dialog.target = target
            dialog.current = status
            return dialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = target
        if (view == null) {
            dismissAllowingStateLoss()
            return super.onCreateDialog(savedInstanceState)
        }
        val statuses = Status.values()
        // Each status in words (its API value, e.g. "before_stocktaking", is no word for a person).
        val words = mapOf(Status.BEFORE_STOCKTAKING to R.string.stocktake_action_status_before,
            Status.STOCKED to R.string.stocktake_action_status_stocked, Status.RESTOCKED to R.string.stocktake_action_status_restocked)
        val labels = statuses.map { words[it]?.let(::getString) ?: it.value }.toTypedArray()
        return AlertDialog.Builder(requireContext())
            .setSingleChoiceItems(labels, statuses.indexOf(current)) { dialog, which ->
                view.onStatusPicked(statuses[which])
                dialog.dismiss()
            }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }
}
