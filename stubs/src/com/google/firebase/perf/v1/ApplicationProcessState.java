package com.google.firebase.perf.v1;

/** Stand-in for Firebase Performance's ApplicationProcessState proto enum (not served by Maven Central). */
public enum ApplicationProcessState {
    APPLICATION_PROCESS_STATE_UNKNOWN,
    FOREGROUND,
    BACKGROUND,
    FOREGROUND_BACKGROUND
}
