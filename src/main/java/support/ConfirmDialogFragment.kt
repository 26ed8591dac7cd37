package support

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.sync2.SyncMode
import app.utils.SyncScheduler
import com.norvirix.twics.inventorymanager.R

/**
 * Shown on the home screen until the first full sync has finished (HAS_INITIAL_SYNC): it tells
 * the user a sync is needed and starts the full sync on OK.
 */
class ConfirmDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.msg_sync_required)
            .setPositiveButton(R.string.action_start_synchronization) { _, _ ->
                SyncScheduler.schedule(requireContext().applicationContext, SyncMode.ENTIRE)
            }
            .create()
    }

    companion object {
        const val TAG = "ConfirmDialogFragment"

        /** Shows the dialog unless it is already showing. */
        @JvmStatic
        fun show(fragmentManager: FragmentManager) {
            if (fragmentManager.findFragmentByTag(TAG) != null) return
            ConfirmDialogFragment().show(fragmentManager, TAG)
        }
    }
}
