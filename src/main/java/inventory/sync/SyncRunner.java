package inventory.sync;

import android.content.Context;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.evaluation.LazyInitializer;

/**
 * Builds the evaluator lazily, only when it is first used.
 */
public final class SyncRunner {

    public final Context context;

    public final Gson gson;

    public final kotlin.Lazy evaluator;

    public SyncRunner(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // Same snake_case JSON mapping as the repository.
        this.gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        this.evaluator = S3.a_2.v(new LazyInitializer(this, 19));
    }

    /**
     * Fire-and-forget: each call starts a new coroutine with its own runner and returns at once.
     */
    public static final void sync(Context context, boolean status) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        SyncRunner syncRunner = new SyncRunner(context);

        md.A_2.t(md.A_2.a(md.I_2.a), null, 0, new SyncLastVariantSummaryTime(status, context, syncRunner, null), 3);
    }
}
