// stand-in for Firebase Crashlytics internals (not served by Maven Central) in the R8-trimmed call shape of app/callback/LoadReceivingDetailsCoroutine (static accessors of its lambdas); only called members
package com.google.firebase.crashlytics.internal;

/** Told of Remote Config rollouts for crash reports. */
public class CrashlyticsRemoteConfigListener {
    public volatile Object rolloutsProvider;
}
