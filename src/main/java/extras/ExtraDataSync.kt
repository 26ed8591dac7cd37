package extras

import android.content.Context
import api.ApiClient
import app.binding.AppConfig
import com.norvirix.twics.inventorymanager.model.UserHiddenAttribute
import java.io.IOException

/**
 * The full sync's step for the per-user extra data that has no table sync of its own: the
 * attributes the user has hidden (user_hidden_attributes), stored through
 * UserHiddenAttribute.saveAll as the foreground refresh in AppLifecycleObserver does.
 */
object ExtraDataSync {

    /**
     * Runs on the sync worker thread (SyncJob), so the request is made blocking. A failed request
     * is reported as an IOException, which SyncJob records as a failed sync.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun sync(context: Context) {
        AppConfig.ensureLoaded(context)
        // Without a logged-in user there is nothing to fetch; saveAll would leave the rows anyway.
        if (!AppConfig.INSTANCE.isLoggedIn()) {
            return
        }
        val hiddenAttributes = try {
            ApiClient.create("").listUserHiddenAttributes().blockingGet()
        } catch (e: RuntimeException) {
            val cause = e.cause
            if (cause is IOException) throw cause
            throw IOException("user_hidden_attributes sync failed", e)
        }
        UserHiddenAttribute.saveAll(hiddenAttributes)
    }
}
