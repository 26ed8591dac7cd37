package app.dispatch5

import app.dialog.ScreenCallbacks

/**
 * Callbacks of the dialog SignUpTask shows when the e-mail address is already registered (kind 0):
 * any answer closes the dialog and forgets it, leaving the form as it was for another address.
 */
class SignUpCloseListener(val task: SignUpTask, val kind: Int) : ScreenCallbacks {

    private fun dismissDialog() {
        when (kind) {
            0 -> {
                task.dialogFragment?.dismissAllowingStateLoss()
                task.dialogFragment = null
            }
            else -> throw IllegalArgumentException("Unknown kind " + kind)
        }
    }

    override fun onConfirm() = dismissDialog()

    override fun onCancel() = dismissDialog()

    override fun close() = dismissDialog()
}
