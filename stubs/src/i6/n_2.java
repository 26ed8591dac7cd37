// Bridge to com.google.android.play.core.appupdate.internal.zzx (app-update 2.1.0's service client; its private logger zzc is read through LibraryCalls, a() is the real zzc() handler): name kept because the first-commit importer app/binding/BoundServiceConnection (default kind, app-update's R8-merged ServiceConnectionImpl) names it.
package i6;

import android.os.Handler;
import app.evaluation.LibraryCalls;
import com.google.android.play.core.appupdate.internal.zzm;
import com.google.android.play.core.appupdate.internal.zzx;

/** A real app-update service client: b = its logger, a() = the handler its tasks are posted to. */
public final class n_2 {
    public final zzx client;
    public final Logger b;

    public n_2(zzx client) {
        this.client = client;
        this.b = new Logger(LibraryCalls.<zzm>get(client, zzx.class, "zzc"));
    }

    public final Handler a() {
        return client.zzc();
    }

    /** The real logger (zzm); a() is its zzd, the level ServiceConnectionImpl logs at. */
    public static final class Logger {
        public final zzm logger;

        public Logger(zzm logger) {
            this.logger = logger;
        }

        public final void a(String format, Object... args) {
            logger.zzd(format, args);
        }
    }

    /** The real ServiceConnectionImpl (zzw, package-private) of this client, for the real connect/disconnect tasks. */
    final Object connection() {
        return LibraryCalls.construct("com.google.android.play.core.appupdate.internal.zzw", client, null);
    }
}
