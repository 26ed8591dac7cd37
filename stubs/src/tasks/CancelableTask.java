// Bridge to io.grpc.SynchronizationContext$ManagedRunnable (package-private, built through LibraryCalls; run() hands the cancelled flag to the real isCancelled and runs the real runnable): name kept because the first-commit importer app/dispatch6/ConnectionState (kind 14, SynchronizationContext.ScheduledHandle) names it.
package tasks;

import app.evaluation.LibraryCalls;

/** A real scheduled task that skips its run once cancelled. */
public class CancelableTask implements Runnable {
    public volatile boolean cancelled;
    public final Runnable task;
    private final Runnable managed;

    public CancelableTask(Runnable task) {
        this.task = task;
        this.managed = LibraryCalls.construct("io.grpc.SynchronizationContext$ManagedRunnable", task);
    }

    @Override
    public void run() {
        if (cancelled) {
            LibraryCalls.set(managed, managed.getClass(), "isCancelled", true);
        }
        managed.run();
    }
}
