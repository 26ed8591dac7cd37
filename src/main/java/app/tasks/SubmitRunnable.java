/*
 * Runs on the scheduler thread and only hands the task to the wrapper's delegate executor, so the
 * task never runs on the scheduler thread. mode picks the WrappedRunnable variant: 0 maps to 0
 * (record failure and rethrow), 1 maps to 2 (record result or failure), and any other value maps
 * to 1 (record failure only). The callers here pass 0 for fixed-rate, 1 for one-shot and 2 for
 * fixed-delay schedules.
 */
package app.tasks;

import app.dispatch2.DispatchingWrapper;

/**
 * Hands the wrapped task to the executor of the given wrapper.
 */
public final class SubmitRunnable implements Runnable {

    public final int mode;
    public final ScheduledExecutorWrapper executor;
    public final Runnable runnable;
    public final DispatchingWrapper completer;

    public SubmitRunnable(ScheduledExecutorWrapper executorWrapper, Runnable runnable, DispatchingWrapper completer, int mode) {
        this.mode = mode;
        executor = executorWrapper;
        this.runnable = runnable;
        this.completer = completer;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                final ScheduledExecutorWrapper host = executor;
                final WrappedRunnable runnable = new WrappedRunnable(this.runnable, completer,0);
                host.delegate.execute(runnable);
                return;
            case 1:
                final ScheduledExecutorWrapper host2 = executor;
                final WrappedRunnable runnable2 = new WrappedRunnable(this.runnable, completer,2);
                host2.delegate.execute(runnable2);
                return;
            default:
                final ScheduledExecutorWrapper host3 = executor;
                final WrappedRunnable runnable3 = new WrappedRunnable(this.runnable, completer,1);
                host3.delegate.execute(runnable3);
        }
    }
}
