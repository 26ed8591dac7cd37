/*
 * Stand-in for com.google.android.gms.tasks.OnCanceledListener of Google Play services tasks
 * (play-services-tasks), which Maven Central does not serve.
 */
package com.google.android.gms.tasks;

public interface OnCanceledListener {
    void onCanceled();
}
