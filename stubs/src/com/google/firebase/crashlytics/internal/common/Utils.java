// stand-in for Firebase Crashlytics internals (served, but it runs only in a FirebaseApp made from the project's google-services values, which the tree does not hold (see the README)) in the R8-trimmed call shape of app/callback/LoadReceivingDetailsCoroutine (static accessors of its lambdas); only called members
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

/** Waits for a task even on the main thread: the continuation releases the latch. */
public final class Utils {
    private Utils() {
    }

    public static Object b(CountDownLatch latch, Task task) {
        latch.countDown();
        return null;
    }
}
