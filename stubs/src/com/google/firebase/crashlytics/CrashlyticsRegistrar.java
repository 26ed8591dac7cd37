// stand-in for Firebase Crashlytics internals (served, but it runs only in a FirebaseApp made from the project's google-services values, which the tree does not hold (see the README)) in the R8-trimmed call shape of app/callback/LoadReceivingDetailsCoroutine (static accessors of its lambdas); only called members
package com.google.firebase.crashlytics;

import app.dispatch2.RegistrationHandler;

/** Registers Crashlytics as a Firebase component. */
public class CrashlyticsRegistrar {
    /** The component factory: builds (here: returns) the Crashlytics instance for the container. */
    public static Object a(CrashlyticsRegistrar registrar, RegistrationHandler container) {
        return FirebaseCrashlytics.getInstance();
    }
}
