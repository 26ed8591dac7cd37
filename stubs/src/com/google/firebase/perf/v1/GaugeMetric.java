package com.google.firebase.perf.v1;

/** Stand-in for Firebase Performance's GaugeMetric proto (not served by Maven Central): the session the gauges belong to. */
public class GaugeMetric {
    private final String sessionId;

    public GaugeMetric(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
