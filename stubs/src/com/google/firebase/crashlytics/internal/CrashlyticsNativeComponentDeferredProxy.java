// stand-in for Firebase Crashlytics internals (served, but it runs only in a FirebaseApp made from the project's google-services values, which the tree does not hold (see the README)) in the R8-trimmed call shape of app/callback/LoadReceivingDetailsCoroutine (static accessors of its lambdas); only called members
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

/** Holds the native crash component once its deferred provider delivers it. */
public class CrashlyticsNativeComponentDeferredProxy {
    public volatile Object availableNativeComponent;

    public static void b(CrashlyticsNativeComponentDeferredProxy proxy, Provider provider) {
        proxy.availableNativeComponent = provider.get();
    }
}
