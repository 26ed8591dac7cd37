/*
 * A resolvable future whose timing comes from a scheduled future. The constructor asks a Scheduler
 * to start the work, passing a DispatchingWrapper (kind 1) around this object; WrappedRunnable
 * reads it back as the completer's target and completes it with setResult or setFailure. getDelay
 * and compareTo read the scheduled future, and afterDone cancels it once this future finishes,
 * which also stops a repeating schedule.
 */
package app.tasks;

import app.dispatch2.DispatchingWrapper;

import androidx.concurrent.futures.AbstractResolvableFuture;


import java.util.concurrent.Delayed;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * {@link Future} implementation that delegates to a {@link ScheduledFuture}.
 */
public final class DelegatingScheduledFuture extends AbstractResolvableFuture implements ScheduledFuture {

    public final ScheduledFuture delegate;

    public DelegatingScheduledFuture(Scheduler scheduler) {
        delegate = scheduler.schedule(new DispatchingWrapper(this, 1));
    }

    @Override
    public final int compareTo(Object o) {
        return delegate.compareTo((Delayed) o);
    }


    @Override
    protected final void afterDone() {
        boolean z;
        Future future = this.delegate;

        // The scheduled future is interrupted only if this future was cancelled with interruption;
        // normal completion or failure cancels it without interrupting.
        if (isCancelled() && wasInterrupted()) {
            z = true;
        } else {
            z = false;
        }
        future.cancel(z);
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        return delegate.getDelay(timeUnit);
    }

    /** Completes this future with the failure of a run (app/tasks/WrappedRunnable). */
    public final boolean setFailure(Throwable failure) {
        return setException(failure);
    }

    /** Completes this future with a run's result (app/tasks/WrappedRunnable). */
    public final boolean setResult(Object result) {
        return set(result);
    }
}
