/*
 * Plays three roles chosen by constructor. As a Scheduler it schedules one delayed run: kind 0
 * runs a Runnable through SubmitRunnable mode 1, so success gives the future a null result and
 * failure its exception; any other kind runs a Callable through WorkCallable. As a
 * DeferredCallback it passes two strings, a seconds value and session data to the Crashlytics
 * native-component proxy. As guarded work (kind 2 constructor) it increments attempt counts for a
 * batch of stored events and records the next call time.
 */
package app.tasks;

import app.dispatch.TaskDispatcher;
import app.dispatch2.DispatchingWrapper;
import app.inventory.guide.EventUploader;

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;

import deferred.DeferredCallback;
import deferred.DeferredValue;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import persistence.RecordNextCallTime;
import persistence.TransportExecutor;

import sync.GuardedWork;

import transport.TransportEvent;

public final class ScheduledTask implements Scheduler, GuardedWork, DeferredCallback {
    public final int kind;
    public final Object owner, action;
    public final Object unit;
    public final long delay;

    @Override
    public ScheduledFuture schedule(DispatchingWrapper completer) {
        switch (kind) {
            case 0: {
                final ScheduledExecutorWrapper host = (ScheduledExecutorWrapper)owner;
                final SubmitRunnable task = new SubmitRunnable(host, (Runnable)action, completer, 1);
                return host.scheduledExecutor.schedule(task, delay, (TimeUnit)unit);
            }
            default: {
                final ScheduledExecutorWrapper host = (ScheduledExecutorWrapper)owner;
                // WorkCallable submits the Callable, wrapped with the completer, to the delegate
                // executor when the delay expires, so the callable does not run on the scheduler
                // thread.
                final WorkCallable task = new WorkCallable(0, host, (Callable)action, completer);
                return host.scheduledExecutor.schedule(task, delay, (TimeUnit)unit);
            }
        }
    }

    /**
     * Fields are reused here: owner and action are the two strings, delay is the epoch-seconds
     * argument and unit is the StaticSessionData.
     */
    @Override
    public void handle(final DeferredValue setInfo) {
        final String beforeString = (String) owner;
        final String afterString = (String) action;
        final long epochSeconds = delay;
        final StaticSessionData payload = (StaticSessionData) unit;
        CrashlyticsNativeComponentDeferredProxy.a(beforeString, afterString, epochSeconds, payload, setInfo);
    }

    /**
     * block must be re-iterable, because it is read once for the emptiness test and again by
     * joinIds. The UPDATE runs only when the batch has at least one id. The next call time is the
     * clock time plus delay (1000 + 500 gives 1500) and is recorded in its own transaction either
     * way.
     */
    @Override
    public final Object execute() {
        final EventUploader host = (EventUploader) owner;
        final TransportExecutor that = (TransportExecutor) host.eventStore;
        final Iterable block = (Iterable) action;
        final TransportEvent content = (TransportEvent)unit;
        if (block.iterator().hasNext()) {
            final String[] sql = {"UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in " + TransportExecutor.joinIds(block)};
            that.runInTransaction(new TaskDispatcher(14, that, sql[0]));
        }
        final long nextTime = host.clock.getTime() + delay;
        that.runInTransaction(new RecordNextCallTime(nextTime, content));
        return null;
    }

    @SuppressWarnings("unchecked")
    public ScheduledTask(Object owner, Object thread, long delay, Object unitFrom, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.action = thread;
        this.delay = delay;
        this.unit = unitFrom;
    }

    public ScheduledTask(EventUploader uploader, Iterable iterable, TransportEvent transportEvent, long delay) {
        kind = 2;
        owner = uploader;
        action = iterable;
        unit = transportEvent;
        this.delay = delay;
    }
}
