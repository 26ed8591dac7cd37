/*
 * Creates threads with the platform default factory and names each one from a prefix plus a
 * per-factory counter; for example, prefix Worker gives Worker Thread #0, then Worker Thread #1.
 * Each task is wrapped in a TaskRunnable (kind 7) that also receives this factory, which carries
 * the priority and StrictMode policy.
 */
package app.tasks;

import android.os.StrictMode;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

import app.dispatch2.TaskRunnable;

/**
 * Creates threads named after a prefix and a running count.
 */
public final class NamedThreadFactory implements ThreadFactory {

    public final static ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    public final AtomicLong threadCount = new AtomicLong();
    public final String threadName;
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public NamedThreadFactory(final String threadName, int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.threadName = threadName;
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public final Thread newThread(Runnable r) {
        final Runnable runnable = new TaskRunnable(7, this, r);
        final Thread thread = defaultFactory.newThread(runnable);
        final Locale locale = Locale.ROOT;
        // getAndIncrement keeps numbers unique when several threads call newThread at once;
        // counting starts at 0.
        final long count = threadCount.getAndIncrement();
        final String nameString = threadName + " Thread #" + count;
        thread.setName(nameString);
        return thread;
    }
}
