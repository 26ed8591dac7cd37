/*
 * One-shot delayed task that satisfies the RunnableScheduledFuture contract. get, isDone and
 * cancel forward to a DeferredFuture built in the constructor from the handler and task, while
 * ordering and remaining delay come from an absolute trigger time in milliseconds. run takes
 * whatever completer is stored in the shared AtomicReference and clears it, so only the first run
 * after a completer is stored can finish the future.
 */
package app.concurrent;

import futures.DeferredFuture;
import futures.FutureCompleter;

import app.data.support.ButtonBindingAdapter;

import callback.IncludedLayouts;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class DelayedTaskFuture implements RunnableScheduledFuture {
    public final AtomicReference completer;
    public final DeferredFuture future;
    public final long triggerTime;
    public final Callable task;

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return future.delegate.get();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return future.delegate.get(timeout, unit);
    }

    public DelayedTaskFuture(Handler handler, long delay, Callable task) {
        this.completer = new AtomicReference(null);
        // The constructor argument is kept as is, but getDelay treats it as an absolute
        // System.currentTimeMillis timestamp, not a relative delay.
        this.triggerTime = delay;
        this.task = task;
        this.future = ButtonBindingAdapter.wrap(new IncludedLayouts(this, handler, task));
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return this.future.cancel(mayInterruptIfRunning);
    }

    @Override
    public final int compareTo(Object o) {
        Delayed delayed = (Delayed) o;
        TimeUnit timeUnit   = TimeUnit.MILLISECONDS;
        // Earlier trigger times sort first; a task already overdue has a negative delay and sorts
        // before pending ones.
        return Long.compare(this.getDelay(timeUnit), delayed.getDelay(timeUnit));
    }

    @Override
    public final long getDelay(TimeUnit unit) {
        // Example: triggerTime 5000 with the clock at 4200 gives 800 ms, or 0 when asked in
        // seconds because convert truncates.
        return unit.convert(this.triggerTime - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    @Override
    public final boolean isCancelled() {
        return this.future.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return future.delegate.isDone();
    }

    @Override
    public final boolean isPeriodic() {
        // run never reschedules itself, so the task executes at most once per stored completer.
        return false;
    }

    @Override
    public final void run() {
        // getAndSet(null) makes completion one-shot even if run is called twice or concurrently.
        FutureCompleter pending = (FutureCompleter) this.completer.getAndSet(null);
        if (pending != null) {
            try {
                pending.set(this.task.call());
            } catch (Exception e) {
                // A failing task reaches waiters through the future; run itself does not throw.
                pending.setException(e);
            }
        }
    }
}
