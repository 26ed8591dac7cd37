package com.google.firebase.perf.metrics;

import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.util.Timer;

/**
 * Stand-in for Firebase Performance's AppStartTrace (com.google.firebase:firebase-perf, not served
 * by Maven Central): the class-load time of the process and the transport the finished app-start
 * trace is logged to. Only what androidx/lifecycle/h_2 kind 20 reads.
 */
public class AppStartTrace {
    /** When this class was loaded, the earliest point of the app start that is measured. */
    public static final Timer PERF_CLASS_LOAD_TIME = new Timer();

    /** Where the built app-start trace goes. */
    public final TransportManager transportManager;

    public AppStartTrace(TransportManager transportManager) {
        this.transportManager = transportManager;
    }
}
