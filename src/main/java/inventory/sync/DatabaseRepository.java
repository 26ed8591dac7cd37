/*
 * Builds a repository over the variant setting and variant setting item DAOs, both resolved lazily
 * through RoomDatabaseLookup. start launches a background coroutine that saves the last variant
 * sync time. The observe methods return flows that read variant settings for one record, and
 * flowOn runs their upstream work on the IO dispatcher.
 */
package inventory.sync;

import android.content.Context;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.inventory.dao.InventoryMasterVariantSettingDao;
import app.inventory.dao.InventoryMasterVariantSettingItemDao;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.LazyKt;

public final class DatabaseRepository {

    public final Context context;

    public final Gson gson;

    public final Lazy<InventoryMasterVariantSettingDao> database;

    public final Lazy<InventoryMasterVariantSettingItemDao> cache;

    public DatabaseRepository(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // JSON field names are written in snake case; for example, a field named updatedAt maps to
        // updated_at.
        this.gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        // Kind 0 resolves the variant setting DAO and kind 1 the setting item DAO. Each is looked
        // up once, on first access, and is null if no database is available.
        this.database = LazyKt.lazy(new RoomDatabaseLookup(this, 0));
        this.cache = LazyKt.lazy(new RoomDatabaseLookup(this, 1));
    }

    public static final void start(Context context, boolean useServerTime) {
        Intrinsics.checkNotNullParameter(context, "context");
        DatabaseRepository repository = new DatabaseRepository(context);
        // Each call creates a new Default-dispatcher scope and ignores the returned Job, so the
        // save cannot be awaited or cancelled by the caller.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SaveLastVariantSyncTimeKt.saveLastVariantSyncTime(scope, useServerTime, context, repository, (kotlin.coroutines.Continuation) continuation));
    }

    /**
     * flowOn changes only the context of the upstream flow, so the database reads run on IO while
     * collection stays in the collector's context.
     */
    public final Flow observeItem(long recordId) {
        Flow flow = LoadEnabledVariantSettingsKt.loadEnabledVariantSettings(this, recordId);
        return FlowKt.flowOn(flow, Dispatchers.getIO());
    }

    /**
     * The upstream flow comes from isVariantEnabledFlow rather than loadEnabledVariantSettings.
     * Otherwise this is the same as observeItem.
     */
    public final Flow observeItems(long recordId) {
        Flow flow = IsVariantEnabledKt.isVariantEnabledFlow(this, recordId);
        return FlowKt.flowOn(flow, Dispatchers.getIO());
    }

    /** The enabled variant settings of an inventory master (observeItem), as the variant input screen loads them. */
    public final Flow load(long masterId) {
        return observeItem(masterId);
    }

    /** The enabled variant setting items of an inventory master (observeItem), as the stock detail screen reads them. */
    public final Flow observeMaster(long masterId) {
        return observeItem(masterId);
    }

}
