/*
 * Shows when data was last synchronized and whether a new sync is needed. On start it binds to
 * `SynchronizationService`, and on stop it unbinds. `onViewCreated` must run first, because it
 * assigns `binding`, which both update methods use. `updateLastSyncLabel` fills the time label and
 * resets the status to idle. `updateSyncStatus` then overwrites the status with running, stale,
 * incomplete or up-to-date.
 */
package app.sync

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dispatch5.MessageDialogFragment
import app.sync2.SyncBinder
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.service.SynchronizationService
import preferences.AppPreferences
import app.binding.BoundServiceConnection
import app.dispatch6.SyncStatusBinding
import app.device.AppUtils

class SyncStatusFragment : MessageDialogFragment(), OnSyncListener {

    lateinit var binding: SyncStatusBinding
    @JvmField
    var syncStatusChecker: SyncBinder? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_sync_status, container, false)
    }

    fun updateLastSyncLabel() {
        AppPreferences.setClickListener(binding.syncButton) { LambdaDispatch(this, 0).invoke(it) }

        // A missing key yields -1, and so does any non-positive value. Both fall to the "never"
        // text.
        val lastSync = AppPreferences.getPreferences(requireActivity()).getLong("SP_KEY_LAST_SYNC_WITH_DOWNLOAD", -1L)
        if (lastSync > 0) {
            // A sync 600 seconds ago is under 3600, so it shows relative text such as "10 minutes
            // ago". At 3600 seconds or more, the label shows a formatted absolute date instead.
            if (AppUtils.currentEpochSeconds() - lastSync < 60 * 60 /* 1-hour threshold */) {
                val relativeTimeString: CharSequence = DateUtils.getRelativeTimeSpanString(
                    lastSync * 1_000,  // API expects milliseconds
                    AppUtils.currentEpochSeconds() * 1_000, 0)
                binding.lastSyncText.setText(relativeTimeString)
            } else {
                binding.lastSyncText.setText(AppUtils.formatDateTime(lastSync))
            }
        } else {
            binding.lastSyncText.setText(R.string.text_datetime_never)
        }

        // Resetting here is harmless when called from `updateSyncStatus`, because that method runs
        // this first and then replaces the text and icon.
        binding.syncStatusText.setText(R.string.action_start_synchronization)
        binding.syncStatusIcon.setImageResource(R.drawable.sync_none_24px)
    }

    fun updateSyncStatus(isRunning: Boolean) {
        // Calls arriving before the view exists, or after it is gone, return early.
        if (view == null) return
        updateLastSyncLabel()
        if (isRunning) {
            binding.syncStatusText.setText(R.string.msg_under_synchronization)
            binding.syncStatusIcon.setImageResource(R.drawable.sync_black_24dp)
        } else {
            val prefs = AppPreferences.getPreferences(requireActivity())
            // The limit 72 * 60 * 60 is 259200 seconds. A missing time defaults to 0, so the
            // status reads "sync required". This check runs before the incomplete flag, so a stale
            // sync hides an incomplete one.
            if (AppUtils.currentEpochSeconds() - prefs.getLong("SP_KEY_LAST_SYNC_TIME", 0) > 72 * 60 * 60) {
                binding.syncStatusText.setText(R.string.msg_sync_required)
                binding.syncStatusIcon.setImageResource(R.drawable.sync_problem_24px)
            } else if (AppPreferences.getPreferences(requireActivity()).getBoolean("SP_KEY_INCOMPLETE_LAST_SYNC", false)) {
                binding.syncStatusText.setText(R.string.msg_sync_incomplete)
                binding.syncStatusIcon.setImageResource(R.drawable.sync_problem_24px)
            } else {
                binding.syncStatusText.setText(R.string.msg_up_to_date)
                binding.syncStatusIcon.setImageResource(R.drawable.sync_24px)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This must run before `updateLastSyncLabel`, which reads `binding`.
        binding = SyncStatusBinding.bind(view)

        val ctx = activity
        ctx?.setTitle(R.string.title_fragment_synchronization)

        updateLastSyncLabel()
    }

    override fun onSync() {
        // nothing to do
    }

    @JvmField
    val serviceConnection = BoundServiceConnection(this, 1)

    override fun onStart() {
        super.onStart()

        val service = Intent(activity, SynchronizationService::class.java)
        // `BIND_AUTO_CREATE` starts the service if it is not already running.
        activity?.bindService(service, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    override fun onStop() {
        super.onStop()

        // Any listener held by the bound service is detached before unbinding.
        syncStatusChecker?.service?.syncListener = null
        activity?.unbindService(serviceConnection)
    }
}
