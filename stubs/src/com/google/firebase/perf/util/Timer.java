package com.google.firebase.perf.util;

/**
 * Stand-in for Firebase Performance's Timer (com.google.firebase:firebase-perf, not served by Maven
 * Central): a wall-clock start in microseconds plus a monotonic reading for durations.
 */
public class Timer {
    private final long wallClockMicros;
    private final long highResTimeMicros;

    public Timer() {
        this(System.currentTimeMillis() * 1000L, System.nanoTime() / 1000L);
    }

    public Timer(long wallClockMicros, long highResTimeMicros) {
        this.wallClockMicros = wallClockMicros;
        this.highResTimeMicros = highResTimeMicros;
    }

    /** Wall-clock time of this reading, in microseconds since the epoch. */
    public long getMicros() {
        return wallClockMicros;
    }

    /** Microseconds from this reading to end, measured on the monotonic clock. */
    public long getDurationMicros(Timer end) {
        return end.highResTimeMicros - highResTimeMicros;
    }
}
