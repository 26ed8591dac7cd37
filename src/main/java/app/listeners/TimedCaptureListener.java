/*
 * Predicate that completes its future with null and returns true once NewsViewHolder.isResultReady
 * accepts a result against the stored deadline. Until then, it returns false and keeps waiting for
 * later results.
 */
package app.listeners;

import android.hardware.camera2.TotalCaptureResult;

import futures.FutureCompleter;

public final class TimedCaptureListener implements CaptureResultPredicate {

    public final long deadline;
    public final FutureCompleter completion;

    public TimedCaptureListener(long deadline, FutureCompleter completion) {
        this.deadline = deadline;
        this.completion = completion;
    }

    @Override
    public final boolean isSatisfied(TotalCaptureResult cr) {
        if (NewsViewHolder.isResultReady(cr, deadline)) {
            completion.set(null);
            return true;
        }
        return false;
    }
}
