package com.google.firebase.perf.metrics;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for Firebase Performance's Counter (not served by Maven Central): a named metric of a
 * trace.
 */
public class Counter {
    private final String name;
    private final AtomicLong count = new AtomicLong(0);

    public Counter(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public long getCount() {
        return count.get();
    }

    public void increment(long by) {
        count.addAndGet(by);
    }
}
