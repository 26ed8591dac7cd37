package com.google.firebase.perf.v1;

/**
 * Stand-in for Firebase Performance's PerfSession proto (not served by Maven Central).
 */
public final class PerfSession {
    private final String sessionId;
    private final boolean verbose;

    public PerfSession(String sessionId, boolean verbose) {
        this.sessionId = sessionId;
        this.verbose = verbose;
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isVerbose() {
        return verbose;
    }
}
