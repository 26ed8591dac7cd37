/*
 * Reads the stored master sync server time, or uses -1 when told not to use it (and also when none
 * is stored). It runs InventorySyncLoop as the body of a flow on Dispatchers.IO, takes the first
 * value it emits, and stores that under the same key. The class is itself a suspend lambda over a
 * CoroutineScope, so it can be launched as is.
 */
package inventory.sync

import android.content.Context
import androidx.core.content.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import preferences.AppPreferences

/**
 * 最終同期時刻を読み → [InventorySyncLoop] を IO ディスパッチャで回して
 * 最初のサーバー時刻を 1 件取り出し（first）、その時刻を保存する。
 */
internal class MasterSyncTimeUpdater(
    private val useStoredSyncTime: Boolean,
    private val context: Context,
    private val syncRepository: SettingsRepository,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form SettingsRepository.start launches; the completion is not kept. */
    constructor(
        useStoredSyncTime: Boolean,
        context: Context,
        syncRepository: SettingsRepository,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    ) : this(useStoredSyncTime, context, syncRepository)

    /**
     * The scope is not used.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = update()

    suspend fun update() {
        val lastSyncTime = if (useStoredSyncTime) {
            AppPreferences.prefs(context).getLong("SP_KEY_LAST_INVENTORY_MASTER_SYNC_SERVER_TIME", -1L)
        } else {
            -1L
        }
        // first() stops collecting after one value, so the loop's later emissions never run. If
        // the loop ends without emitting, first throws and nothing is stored.
        val latest = kotlinx.coroutines.flow.flow {
            InventorySyncLoop(syncRepository, lastSyncTime)(this)
        }.flowOn(kotlinx.coroutines.Dispatchers.IO).first()
        // This is reached only after first returns, so a failed sync leaves the old time in place.
        AppPreferences.prefs(context).edit { putLong("SP_KEY_LAST_INVENTORY_MASTER_SYNC_SERVER_TIME", latest) }
    }
}
