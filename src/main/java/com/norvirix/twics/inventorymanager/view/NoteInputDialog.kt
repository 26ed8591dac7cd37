/*
 * Builds an alert dialog around a single multi-line EditText seeded with the notes passed to
 * newInstance, and reports the text to the target view's onNoteEntered. The target and text live
 * only in fields that newInstance sets, not in fragment arguments, so a dialog the system
 * recreates has a null target and closes itself.
 */
package com.norvirix.twics.inventorymanager.view

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.norvirix.twics.inventorymanager.R

/** Note entry of StocktakeActionView: multi-line text starting from the current note, handed back on OK. */
class NoteInputDialog : DialogFragment() {

    private var target: StocktakeActionView? = null
    private var notes: String = ""

    companion object {
        fun newInstance(target: StocktakeActionView, notes: String): NoteInputDialog {
            val dialog = NoteInputDialog()
            dialog.target = target
            dialog.notes = notes
            return dialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = target
        // No target after recreation: the dialog closes without showing anything, since OK would
        // have nowhere to send the text.
        if (view == null) {
            dismissAllowingStateLoss()
            return super.onCreateDialog(savedInstanceState)
        }
        val input = EditText(requireContext())
        input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        input.setText(notes)
        return AlertDialog.Builder(requireContext())
            .setView(input)
            .setPositiveButton(R.string.ok) { _, _ -> view.onNoteEntered(input.text.toString()) }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }
}
