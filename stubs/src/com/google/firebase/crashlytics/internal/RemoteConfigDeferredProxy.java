// stand-in for Firebase Crashlytics internals (not served by Maven Central) in the R8-trimmed call shape of app/callback/LoadReceivingDetailsCoroutine (static accessors of its lambdas); only called members
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

/** Subscribes the Crashlytics listener once Remote Config's interop provider is available. */
public class RemoteConfigDeferredProxy {
    public static void a(CrashlyticsRemoteConfigListener listener, Provider provider) {
        listener.rolloutsProvider = provider.get();
    }
}
