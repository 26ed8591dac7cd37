// stand-in for Play Core's internal service client (com.google.android.play:core, not served by Maven Central) as R8 named
// it for app/binding/BoundServiceConnection's default kind (its ServiceConnectionImpl): b = its logger, a() = the handler
// the connection's tasks are posted to; service = the bound binder (null while unbound), pending = tasks waiting for it
package i6;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class n_2 {
    public final Logger b;
    private final String name;
    private Handler handler;
    public IBinder service;
    public final List<Runnable> pending = new ArrayList<>();

    public n_2(String name) {
        this.name = name;
        this.b = new Logger(name);
    }

    public final synchronized Handler a() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread(name, 10);
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    /** Runs a task now when the service is bound, otherwise once it is. */
    public final synchronized void run(Runnable task) {
        if (service != null) {
            task.run();
        } else {
            pending.add(task);
        }
    }

    public static final class Logger {
        public final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public final void a(String format, Object... args) {
            Log.i("PlayCore", tag + " : " + String.format(Locale.US, format, args));
        }
    }
}
