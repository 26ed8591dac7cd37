package inventory.sync;

import android.content.Context;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import deferred.DeferredValue;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import md.A_2;
import md.I_2;

import S3.a_2;

public final class ConfigRepository {

    public final Context context;

    public final Gson gson;

    public final Lazy cachedDatabase;

    public ConfigRepository(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        // Same lazy pattern as the other repositories, but with deferred kind 18, which selects a
        // different value.
        this.cachedDatabase = a_2.v(new DeferredValue(this, 18));
    }

    public static final void start(Context context, boolean syncAllowed) {
        Intrinsics.checkNotNullParameter(context, "context");
        ConfigRepository repository = new ConfigRepository(context);
        // The caller gets no handle to the launched update, so its failure is not reported back
        // here.
        A_2.t(A_2.a(I_2.a), null, 0, new LastSyncTimeUpdater(syncAllowed, context, repository, null), 3);
    }

}
