/*
 * Chooses the last-sync server time, runs the AddUserTarget sync with it on the IO dispatcher, and
 * stores the time that sync emits. A one-time flag in preferences forces the first run to use -1.
 * Later runs use the stored time, or -1 when checkLastSync is false.
 */
package inventory.sync

import preferences.AppPreferences
import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class SyncServerTimeCoroutine(
    private val checkLastSync: Boolean,
    private val context: Context,
    private val repository: DataRepository
) {

    suspend fun run() {
        // For example, checkLastSync true with a stored 1000 gives 1000, and checkLastSync false
        // gives -1.
        val cachedLastSyncInternal = if (checkLastSync) {
            AppPreferences.prefs(context)
                .getLong(
                    "SP_KEY_LAST_INVENTORY_VARIANT_SYNC_SERVER_TIME",
                    -1L
                )
        } else {
            -1L
        }

        val alreadySynced = AppPreferences.prefs(context)
            .getBoolean(
                "SP_KEY_HAS_SYNC_AFTER_INVENTORY_VARIANT_ADD_STOCKTAKE_CHECKED_AT",
                false
            )

        val shouldUseCachedTime = cachedLastSyncInternal

        // If the flag is unset and 1000 is stored, the flag is set and -1 is used. The next run
        // then gets 1000.
        val lastSyncInternal = if (alreadySynced) {
            shouldUseCachedTime
        } else {
            // The flag is written before the sync runs, so a failed sync still leaves it set.
            AppPreferences.prefs(context)
                .edit()
                .putBoolean(
                    "SP_KEY_HAS_SYNC_AFTER_INVENTORY_VARIANT_ADD_STOCKTAKE_CHECKED_AT",
                    true
                )
                .apply()

            -1L
        }

        // first() takes the first emitted Long and cancels the rest. It throws if nothing is
        // emitted, and then the stored time is left unchanged.
        val newSyncTime = flow<Long> {
            AddUserTarget(repository, lastSyncInternal).collectInto(this)
        }
            .flowOn(Dispatchers.IO)
            .first()

        AppPreferences.prefs(context)
            .edit()
            .putLong(
                "SP_KEY_LAST_INVENTORY_VARIANT_SYNC_SERVER_TIME",
                newSyncTime
            )
            .apply()
    }
}
