/*
 * After the unit dialog appears, this gives its positive button a ClickActionListener for the
 * fragment, so the click no longer goes through the dialog's default button handling.
 */
package app.settings2

import android.app.AlertDialog
import android.content.DialogInterface
import app.ui.listeners.ClickActionListener

class UnitDialogShowListener(val fragment: UnitEditDialogFragment) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface) {
        val dialog = di as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(ClickActionListener(9, this.fragment, di))
    }
}
