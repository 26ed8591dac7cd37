/*
 * Queues one background sync for `syncMode`, but only after no sync work under any mode's tags is
 * still running. The wait runs in a coroutine launched in `scope` and joined, so `run` suspends
 * until the polling ends. If the lookup throws, the error is logged to Crashlytics and nothing is
 * queued. Otherwise a network-constrained `SynchronizationWorker` request is enqueued as unique
 * work named after the mode.
 */
package app.sync2

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norvirix.twics.inventorymanager.service.SynchronizationWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.utils.SyncScheduler.Companion.getWorkInfos as workInfoOfSameTag

class SyncRequestEnqueuer(
	private val scope: CoroutineScope,
	private val syncMode: SyncMode,
	private val workManager: WorkManager
) {
	suspend fun run() {
		var lookupFailed = false
		scope.launch {
			try {
				var syncIds =
					workInfoOfSameTag(workManager, listOf(WorkInfo.State.RUNNING), SyncMode.allTags()).get()
				// Wait until no sync work is running any more
				while (!syncIds.isNullOrEmpty()) {
					// Polls once per second with no upper limit, so `run` waits for as long as
					// sync work keeps running.
					delay(1000)
					syncIds = workInfoOfSameTag(workManager, listOf(WorkInfo.State.RUNNING), SyncMode.allTags()).get()
				}
			} catch (e: Exception) {
				// The flag is written inside the launched coroutine. It is read only after `join`,
				// once that coroutine has finished.
				lookupFailed = true
				FirebaseCrashlytics.getInstance()
					.log("下位の実行中同期ワーク取得時にエラー。SyncMode=$syncMode")
				FirebaseCrashlytics.getInstance().recordException(e)
			}
		}.join()
		if (lookupFailed) return

		val constraints = Constraints.Builder()
			.setRequiredNetworkType(NetworkType.CONNECTED)
			.build()
		// The request asks for expedited execution and runs as normal work when the expedited
		// quota is used up.
		val syncRequest = OneTimeWorkRequestBuilder<SynchronizationWorker>()
			.setInputData(workDataOf("SYNC_REQUEST" to syncMode.toString()))
			.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
			.setConstraints(constraints)
			.build()
		// With `KEEP`, a request is dropped when unique work with the same mode name is already
		// pending or running. Different modes are queued separately.
		workManager
			.enqueueUniqueWork(
				syncMode.toString(),
				ExistingWorkPolicy.KEEP,
				syncRequest
			)
	}
}
