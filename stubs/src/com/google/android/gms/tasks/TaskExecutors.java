/*
 * Stand-in for com.google.android.gms.tasks.TaskExecutors of Google Play services tasks
 * (play-services-tasks), which Maven Central does not serve.\n * MAIN_THREAD runs on the main looper.
 */
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutors {

    public static final Executor MAIN_THREAD = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    private TaskExecutors() {
    }
}
