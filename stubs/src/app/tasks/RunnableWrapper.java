// stand-in for Google datatransport's SafeLoggingRunnable (not served by Maven Central), which app/concurrent/ExecutorAdapter's kind 1 (SafeLoggingExecutor) wraps each task in; only used members
package app.tasks;

import android.util.Log;

/** Runs a task and logs, instead of throwing, what it throws. */
public final class RunnableWrapper implements Runnable {
    private final Runnable runnable;
    private final int kind;

    public RunnableWrapper(Runnable runnable, int kind) {
        this.runnable = runnable;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            runnable.run();
        } catch (Exception e) {
            Log.e("Executor", "Background execution failure.", e);
        }
    }
}
