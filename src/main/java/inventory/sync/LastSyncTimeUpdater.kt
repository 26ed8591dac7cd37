/*
 * Runs a variant setting sync and stores its returned time, -1L on failure, under the key that
 * later syncs read back as their since time.
 */
package inventory.sync

import android.content.Context
import androidx.core.content.edit
import kotlinx.coroutines.flow.last
import preferences.AppPreferences

suspend fun updateLastSyncTime(
    syncSucceeded: Boolean,
    context: Context,
    configRepo: ConfigRepository
) {
    // False passes -1L, so the fetch sends no since time.
    val syncStartTime = if (syncSucceeded) {
        AppPreferences.prefs(context).getLong("SP_KEY_LAST_INVENTORY_MASTER_VARIANT_SETTING_ITEM_SYNC_SERVER_TIME", -1L)
    } else {
        -1L
    }

    val finalTime = configRepo.syncVariantSettings(syncStartTime).last()

    AppPreferences.prefs(context).edit {
        putLong(
            "SP_KEY_LAST_INVENTORY_MASTER_VARIANT_SETTING_ITEM_SYNC_SERVER_TIME",
            finalTime
        )
    }
}
