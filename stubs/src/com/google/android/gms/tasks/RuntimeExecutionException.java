/*
 * Stand-in for com.google.android.gms.tasks.RuntimeExecutionException of Google Play services tasks
 * (play-services-tasks), which Maven Central does not serve.
 */
package com.google.android.gms.tasks;

public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
