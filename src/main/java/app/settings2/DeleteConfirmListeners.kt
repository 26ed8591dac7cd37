package app.settings2

import android.content.DialogInterface

/**
 * OK of the delete confirmation on the unit editor: deletes the edited unit and closes the editor.
 */
class ConfirmClickListener(private val fragment: UnitEditDialogFragment, private val kind: Int) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.mUnit.delete(fragment.requireActivity())
        fragment.sendCancel()
    }
}

/**
 * OK of the delete confirmation on the category editor: deletes the edited category and closes
 * the editor.
 */
class PagingCallbackHolder(private val fragment: CategoryEditFragment, private val kind: Int) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.requireForm().delete(fragment.requireActivity())
        fragment.sendCancel()
    }
}
