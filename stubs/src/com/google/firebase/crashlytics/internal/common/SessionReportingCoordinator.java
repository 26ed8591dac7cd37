// stand-in for Firebase Crashlytics internals (served, but it runs only in a FirebaseApp made from the project's google-services values, which the tree does not hold (see the README)) in the R8-trimmed call shape of app/callback/LoadReceivingDetailsCoroutine (static accessors of its lambdas); only called members
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;

/** Sends crash reports; told whether each send finished. */
public class SessionReportingCoordinator {
    /** Whether the report's send task succeeded. */
    public static boolean b(SessionReportingCoordinator coordinator, Task task) {
        return task.isSuccessful();
    }
}
