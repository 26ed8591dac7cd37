/*
 * Builds a repository that holds a lazily opened database and launches a MasterSyncTimeUpdater
 * coroutine on the Default dispatcher. The flag passed to start is handed to the updater together
 * with the context and the new repository.
 */
package inventory.sync;

import android.content.Context;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;


import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;



public final class SettingsRepository {

    public final Context context;

    public final Gson gson;

    public final Lazy cachedDatabase;

    public SettingsRepository(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        // The lazy value is the database itself, resolved on first access, and it is null if
        // getDatabase returns null.
        this.cachedDatabase = kotlin.LazyKt.lazy(() -> app.utils.SyncScheduler.getDatabase(this.context));
    }

    public static final void start(Context context, boolean useStoredSyncTime) {
        Intrinsics.checkNotNullParameter(context, "context");
        SettingsRepository repository = new SettingsRepository(context);
        // A fresh scope is created per call and its Job is discarded. The updater is built with
        // null as its last constructor argument.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getDefault()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MasterSyncTimeUpdater(useStoredSyncTime, context, repository, null));
    }

}
