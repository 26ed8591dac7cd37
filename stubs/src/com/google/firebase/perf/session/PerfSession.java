package com.google.firebase.perf.session;

import java.util.List;

/**
 * Stand-in for Firebase Performance's PerfSession (not served by Maven Central): a session id and
 * whether the session is verbose.
 */
public class PerfSession {
    private final String sessionId;
    private final boolean verbose;

    public PerfSession(String sessionId, boolean verbose) {
        this.sessionId = sessionId;
        this.verbose = verbose;
    }

    public String sessionId() {
        return sessionId;
    }

    public boolean isVerbose() {
        return verbose;
    }

    public com.google.firebase.perf.v1.PerfSession build() {
        return new com.google.firebase.perf.v1.PerfSession(sessionId, verbose);
    }

    /**
     * The sessions as protos, a verbose one first (as the library does, so a trace is sampled by
     * it); null for no sessions.
     */
    public static com.google.firebase.perf.v1.PerfSession[] buildAndSort(List<PerfSession> sessions) {
        if (sessions.isEmpty()) {
            return null;
        }
        com.google.firebase.perf.v1.PerfSession[] result = new com.google.firebase.perf.v1.PerfSession[sessions.size()];
        int verboseIndex = -1;
        for (int i = 0; i < sessions.size(); i++) {
            result[i] = sessions.get(i).build();
            if (verboseIndex == -1 && sessions.get(i).isVerbose()) {
                verboseIndex = i;
            }
        }
        if (verboseIndex > 0) {
            com.google.firebase.perf.v1.PerfSession first = result[0];
            result[0] = result[verboseIndex];
            result[verboseIndex] = first;
        }
        return result;
    }
}
