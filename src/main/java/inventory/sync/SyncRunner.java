/*
 * Starts a background sync of variant summaries and answers feature checks for the account. sync
 * builds a fresh runner and launches SyncLastVariantSummaryTime on a new scope over the Default
 * dispatcher. It drops the returned Job, so callers cannot wait for or cancel the sync. The
 * summary DAO is looked up lazily from the database on first access.
 */
package inventory.sync;

import android.content.Context;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.inventory.dao.VariantSummaryDao;
import app.utils.SyncScheduler;

import com.norvirix.twics.inventorymanager.data.room_database.TwicsRoomDatabase;

public final class SyncRunner {

    public final Context context;

    public final Gson gson;

    public final kotlin.Lazy<VariantSummaryDao> evaluator;

    public SyncRunner(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // Uses the same naming policy as the repository: camelCase fields map to lower-case
        // underscore keys.
        this.gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        this.evaluator = kotlin.LazyKt.lazy(() -> {
            TwicsRoomDatabase db = SyncScheduler.getDatabase(this.context);
            // When SyncScheduler.getDatabase returns null, the lazy value is null instead of a
            // DAO, so readers of evaluator must check it.
            return db != null ? db.getVariantSummaryDao() : null;
        });
    }

    public static final void sync(Context context, boolean status) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        SyncRunner syncRunner = new SyncRunner(context);

        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getDefault()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SyncLastVariantSummaryTime(status, context, syncRunner, null));
    }

    /** Whether the account may use the feature (its plan includes it). */
    public final boolean isEnabled(app.binding.AccountFeature feature) {
        return new app.binding.AccountManager(context).isFunctionAvailable(feature);
    }
}
