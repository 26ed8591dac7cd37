package app.tasks;

import app.dispatch2.DispatchingWrapper;

import futures.BaseFuture;
import futures.CancelledState;

import java.util.concurrent.Delayed;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * {@link Future} implementation that delegates to a {@link ScheduledFuture}.
 */
public final class DelegatingScheduledFuture extends BaseFuture implements ScheduledFuture {

    public final ScheduledFuture delegate;

    public DelegatingScheduledFuture(Scheduler scheduler) {
        // The scheduler runs during construction, so this object is passed out before delegate is
        // assigned.
        delegate = scheduler.schedule(new DispatchingWrapper(this, 1));
    }

    @Override
    public final int compareTo(Object o) {
        return delegate.compareTo((Delayed) o);
    }


    @Override
    public final void onCancel() {
        boolean z;
        Future future = this.delegate;
        Object obj = this.value;
        // Interruption is requested only when the stored cancelled state allows it.
        if (obj instanceof CancelledState && ((CancelledState) obj).mayInterrupt) {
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
}
