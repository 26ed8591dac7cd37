package inventory.sync;

import android.content.Context;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import pd.O_2;
import pd.h_2;
import pd.j;

import md.A_2;
import md.I_2;

import S3.a_2;

public final class DatabaseRepository {

    public final Context context;

    public final Gson gson;

    public final Lazy database;

    public final Lazy cache;

    public DatabaseRepository(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        // Two separate lazies over the same database, one per DAO; each is looked up only when
        // first accessed.
        this.database = a_2.v(new RoomDatabaseLookup(this, 0));
        this.cache = a_2.v(new RoomDatabaseLookup(this, 1));
    }

    public static final void start(Context context, boolean useServerTime) {
        Intrinsics.checkNotNullParameter(context, "context");
        DatabaseRepository repository = new DatabaseRepository(context);
        // Launched without keeping the job, so the caller cannot cancel or await the save.
        A_2.t(A_2.a(I_2.a), null, 0, new SaveLastVariantSyncTime(useServerTime, context, repository, null), 3);
    }

    /**
     * Both observers build a cold flow from a block and move it onto another dispatcher; nothing
     * runs until collected.
     */
    public final h_2 observeItem(long recordId) {
        LoadEnabledVariantSettings block = new LoadEnabledVariantSettings(this, recordId, null);
        j flow = new j(block, 1);
        return O_2.k(flow, I_2.b);
    }

    public final h_2 observeItems(long recordId) {
        IsVariantEnabled block = new IsVariantEnabled(this, recordId, null);
        j flow = new j(block, 1);
        return O_2.k(flow, I_2.b);
    }

}
