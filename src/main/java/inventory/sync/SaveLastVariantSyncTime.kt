/*
 * Runs the variant sync from the stored server time, or from -1 when useServerTime is false, takes
 * its first emitted value on the IO dispatcher and stores it under the same key.
 */
package inventory.sync

import android.content.Context
import preferences.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn

suspend fun CoroutineScope.saveLastVariantSyncTime(
    useServerTime: Boolean,
    context: Context,
    repository: DatabaseRepository
) {
    val startSinceId = if (useServerTime) {
        AppPreferences.prefs(context).getLong("SP_KEY_LAST_INVENTORY_MASTER_VARIANT_SETTING_SYNC_SERVER_TIME", -1L)
    } else {
        -1L
    }

    val lastSyncTime = syncInventoryVariants(repository, startSinceId)
        .flowOn(Dispatchers.IO)
        .first()

    // A failed sync writes -1 here.
    AppPreferences.prefs(context).edit()
        .putLong("SP_KEY_LAST_INVENTORY_MASTER_VARIANT_SETTING_SYNC_SERVER_TIME", lastSyncTime)
        .apply()
}
