// stand-in for firebase-common's DelegatingScheduledExecutorService (Firebase is served, but it runs only in a FirebaseApp made from the project's google-services values, which the tree does not hold (see the README)) in the shape app/tasks/FrameStatsSampler and SubmitRunnable use: work runs on the delegate, timing on the scheduler
package app.tasks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

/** A scheduled executor that times tasks on one service and runs them on another. */
public class ScheduledExecutorWrapper {
    public final ExecutorService delegate;
    public final ScheduledExecutorService scheduledExecutor;

    public ScheduledExecutorWrapper(ExecutorService delegate, ScheduledExecutorService scheduledExecutor) {
        this.delegate = delegate;
        this.scheduledExecutor = scheduledExecutor;
    }
}
