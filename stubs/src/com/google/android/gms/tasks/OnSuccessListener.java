/*
 * Stand-in for com.google.android.gms.tasks.OnSuccessListener of Google Play services tasks
 * (play-services-tasks), which Maven Central does not serve.
 */
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
