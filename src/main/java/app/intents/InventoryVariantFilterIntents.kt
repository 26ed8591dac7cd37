package app.intents

import android.os.Bundle
import app.dialog.MessageDialog

/** Dialogs of the code entry screens (BarcodeInputDialog, CodeSearchFragment). */
object InventoryVariantFilterIntents {
    /** Arguments key of the code the dialog was opened for. */
    const val CODE_KEY = "CODE_KEY"

    /**
     * The notice that a code matches several stocks: [title], [message], an OK button (its
     * positive listener goes on with the [code]) and a cancel button.
     */
    @JvmStatic
    fun newDialog(title: String, message: String, code: String): MessageDialog {
        val dialog = MessageDialog()
        dialog.arguments = Bundle().apply {
            putString(MessageDialog.TITLE_KEY, title)
            putString(MessageDialog.MESSAGE_KEY, message)
            putString(MessageDialog.POSITIVE_BUTTON_TEXT_KEY, "OK")
            putString(CODE_KEY, code)
        }
        return dialog
    }
}
