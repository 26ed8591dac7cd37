package app.dialogs

import android.app.Activity
import app.dialog.ScreenCallbacks
import com.norvirix.twics.inventorymanager.model.AdditionalUser
import com.norvirix.twics.inventorymanager.ui.user.AddUserActivity
import com.norvirix.twics.inventorymanager.ui.user.AddUserViewModel
import dialog.ConfirmDialogBuilder

/**
 * Buttons of the dialog that tells a user was added (app/user/ui/AddUserObserver). Kind 1 (home
 * market): the first button closes the add-user screen, the second keeps it open, emptied, to add
 * the next user. Kind 2 (other markets, one OK button): closes the screen. The screen closes with
 * RESULT_OK so the user list it came from reloads.
 */
class DialogActionCallbacks(
    @JvmField val kind: Int,
    @JvmField val builder: ConfirmDialogBuilder,
    @JvmField val activity: AddUserActivity,
    @JvmField val user: AdditionalUser
) : ScreenCallbacks {

    override fun onConfirm() {
        close()
    }

    override fun onCancel() {
        if (kind == 1) {
            val viewModel = activity.viewModel as AddUserViewModel
            viewModel.nameInput.value = ""
            viewModel.mailAddressInput.value = ""
            viewModel.passwordInput.value = ""
            viewModel.passwordConfirmInput.value = ""
            viewModel.authorityInput.value = ""
            viewModel.setSelectedGroups(null)
        } else {
            close()
        }
    }

    override fun close() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
