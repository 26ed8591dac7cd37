/*
 * Builds a repository around an Android context and launches a background coroutine that updates
 * the last sync time. The item DAO is resolved lazily, so the database is looked up only when the
 * coroutine first needs it.
 */
package inventory.sync;

import android.content.Context;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;


import app.inventory.dao.InventoryMasterVariantSettingItemDao;
import app.utils.SyncScheduler;

import com.norvirix.twics.inventorymanager.data.room_database.TwicsRoomDatabase;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;



public final class ConfigRepository {

    public final Context context;

    public final Gson gson;

    public final Lazy<InventoryMasterVariantSettingItemDao> cachedDatabase;

    public ConfigRepository(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // The field naming policy maps Java field names to snake case in JSON. For example, a
        // field named lastSyncTime reads and writes the key last_sync_time.
        this.gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        // The DAO is looked up on first access to cachedDatabase. If SyncScheduler returns no
        // database, the lazy value is null and stays null.
        this.cachedDatabase = LazyKt.lazy(() -> {
            TwicsRoomDatabase db = SyncScheduler.getDatabase(this.context);
            return db != null ? db.getInventoryMasterVariantSettingItemDao() : null;
        });
    }

    public static final void start(Context context, boolean syncAllowed) {
        Intrinsics.checkNotNullParameter(context, "context");
        ConfigRepository repository = new ConfigRepository(context);
        // Each call creates a new scope on the Default dispatcher and discards the Job that launch
        // returns. The caller cannot wait for the update or cancel it.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getDefault()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> LastSyncTimeUpdaterKt.updateLastSyncTime(syncAllowed, context, repository, (kotlin.coroutines.Continuation) continuation));
    }

}
