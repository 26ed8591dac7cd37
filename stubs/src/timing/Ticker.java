// Stand-in for an unidentified library internal that an R8-merged branch calls
// (app/sync2/ConditionalCommandRunnable mode 3); only the members used.
package timing;

import android.os.Handler;
import android.os.Looper;

/** Runs its task every interval milliseconds on the main thread until cancelled. */
public class Ticker implements Runnable {
    public boolean cancelled;
    public final long interval;
    public final Runnable task;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Ticker(long interval, Runnable task) {
        this.interval = interval;
        this.task = task;
    }

    /** Schedules the next tick unless cancelled. */
    public void schedule() {
        if (!cancelled) {
            handler.postDelayed(this, interval);
        }
    }

    @Override
    public void run() {
        if (cancelled) {
            return;
        }
        task.run();
        schedule();
    }
}
