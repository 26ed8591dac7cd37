/*
 * Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
 * (firebase-config), which Maven Central does not serve.
 */
package com.google.firebase.remoteconfig;

/**
 * A throttled-fetch failure that carries the time at which the throttle ends, in milliseconds.
 */
public class FirebaseRemoteConfigFetchThrottledException extends FirebaseRemoteConfigException {

    private final long throttleEndTimeMillis;

    public FirebaseRemoteConfigFetchThrottledException(long throttleEndTimeMillis) {
        this("Fetch was throttled.", throttleEndTimeMillis);
    }

    public FirebaseRemoteConfigFetchThrottledException(String message, long throttledEndTimeInMillis) {
        super(message);
        this.throttleEndTimeMillis = throttledEndTimeInMillis;
    }

    public long getThrottleEndTimeMillis() {
        return throttleEndTimeMillis;
    }
}
