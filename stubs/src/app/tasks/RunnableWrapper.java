// Bridge to com.google.android.datatransport.runtime.SafeLoggingExecutor$SafeLoggingRunnable (package-private, built through LibraryCalls; run() forwards to it): name kept because the first-commit importer app/concurrent/ExecutorAdapter (kind 1, SafeLoggingExecutor) names it.
package app.tasks;

import app.evaluation.LibraryCalls;

/** Runs a task inside the real SafeLoggingRunnable, which logs instead of throwing. */
public final class RunnableWrapper implements Runnable {
    private final Runnable runnable;
    private final int kind;

    public RunnableWrapper(Runnable runnable, int kind) {
        this.runnable = LibraryCalls.construct("com.google.android.datatransport.runtime.SafeLoggingExecutor$SafeLoggingRunnable", runnable);
        this.kind = kind;
    }

    @Override
    public void run() {
        runnable.run();
    }
}
