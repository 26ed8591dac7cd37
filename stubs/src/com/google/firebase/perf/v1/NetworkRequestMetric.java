package com.google.firebase.perf.v1;

/** Stand-in for Firebase Performance's NetworkRequestMetric proto (not served by Maven Central): the request's URL. */
public class NetworkRequestMetric {
    private final String url;

    public NetworkRequestMetric(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
