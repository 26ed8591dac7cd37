/*
 * Stand-in for com.google.firebase.FirebaseException of Firebase (firebase-common), which
 * Maven Central does not serve.
 */
package com.google.firebase;

public class FirebaseException extends Exception {

    public FirebaseException(String detailMessage) {
        super(detailMessage);
    }

    public FirebaseException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }
}
