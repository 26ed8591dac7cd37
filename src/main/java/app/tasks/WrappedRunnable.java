/*
 * Runs a task and reports to the DelegatingScheduledFuture held as the completer's target, and
 * mode sets what is reported. Mode 0 records a failure and rethrows it to the executing thread,
 * mode 1 only records a failure, and any other mode also completes the future with a null result
 * on success. Only Exception is caught, so an Error leaves the future untouched.
 */
package app.tasks;

import app.dispatch2.DispatchingWrapper;

/**
 * Runs a task and reports its outcome to the future held by the completer.
 */
public final class WrappedRunnable implements Runnable {

    public final int mode;
    public final Runnable runnable;
    public final DispatchingWrapper completer;

    public WrappedRunnable(final Runnable runnable, DispatchingWrapper completer, int mode) {
        this.mode = mode;
        this.runnable = runnable;
        this.completer = completer;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                final Runnable command = runnable;
                final DelegatingScheduledFuture task = (DelegatingScheduledFuture) completer.target;
                try {
                    command.run();
                    return;
                } catch (Exception e) {
                    task.setFailure(e);
                    // Only unchecked exceptions can come out of run(), so the rethrow compiles;
                    // the future is failed first, so its afterDone cancels the schedule before the
                    // executor thread sees the throw.
                    throw e;
                }
            case 1:
                final Runnable command2 = runnable;
                final DelegatingScheduledFuture task2 = (DelegatingScheduledFuture) completer.target;
                try {
                    command2.run();
                } catch (Exception e2) {
                    task2.setFailure(e2);
                }
                // Success leaves the future incomplete, so a repeating schedule keeps running.
                return;
            default:
                final Runnable command3 = runnable;
                final DispatchingWrapper dispatchingWrapper = completer;
                final DelegatingScheduledFuture task3 = (DelegatingScheduledFuture) dispatchingWrapper.target;
                try {
                    command3.run();
                    // Completing with null marks a one-shot run done; afterDone then cancels the
                    // scheduled future, which has already fired.
                    task3.setResult(null);
                } catch (Exception e3) {
                    task3.setFailure(e3);
                }
        }
    }
}
