/*
 * Starts scheduled work that reports to the given completer and returns the scheduled handle.
 */
package app.tasks;

import app.dispatch2.DispatchingWrapper;

import java.util.concurrent.ScheduledFuture;

public interface Scheduler {
    ScheduledFuture schedule(DispatchingWrapper completer);
}
