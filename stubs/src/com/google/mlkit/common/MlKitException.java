/*
 * Stand-in for com.google.mlkit.common.MlKitException of ML Kit (common), which is served, but its detectors run native code built for Android devices, which the JVM cannot load (see the README).
 */
package com.google.mlkit.common;

import com.google.firebase.FirebaseException;

public class MlKitException extends FirebaseException {

    public static final int ABORTED = 10;
    public static final int ALREADY_EXISTS = 6;
    public static final int CANCELLED = 1;
    public static final int INTERNAL = 13;
    public static final int INVALID_ARGUMENT = 3;
    public static final int UNAVAILABLE = 14;
    public static final int UNKNOWN = 2;

    private final int code;

    public MlKitException(String message, int code) {
        super(message);
        this.code = code;
    }

    public MlKitException(String message, int code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getErrorCode() {
        return code;
    }
}
