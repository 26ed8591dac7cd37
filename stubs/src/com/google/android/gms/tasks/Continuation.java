/*
 * Stand-in for com.google.android.gms.tasks.Continuation of Google Play services tasks
 * (play-services-tasks), which Maven Central does not serve.
 */
package com.google.android.gms.tasks;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
