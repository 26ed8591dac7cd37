// Stand-in for a library internal that a branch of the R8-merged app/dispatch6/ConnectionState uses (gRPC SynchronizationContext's ManagedRunnable, private in grpc-api).
package tasks;

/** A scheduled task that skips its run once cancelled. */
public class CancelableTask implements Runnable {
    public volatile boolean cancelled;
    public final Runnable task;

    public CancelableTask(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (!cancelled) {
            task.run();
        }
    }
}
