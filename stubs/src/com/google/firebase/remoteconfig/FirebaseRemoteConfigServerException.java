/*
 * Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException
 * (firebase-config), which Maven Central does not serve.
 */
package com.google.firebase.remoteconfig;

/**
 * A server failure that keeps its HTTP status; the second constructor drops its code.
 */
public class FirebaseRemoteConfigServerException extends FirebaseRemoteConfigException {

    private final int httpStatusCode;

    public FirebaseRemoteConfigServerException(int httpStatusCode, String detailMessage) {
        super(detailMessage);
        this.httpStatusCode = httpStatusCode;
    }

    public FirebaseRemoteConfigServerException(int httpStatusCode, int code, String detailMessage) {
        this(httpStatusCode, detailMessage);
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }
}
