package com.google.firebase.perf.transport;

import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.PerfMetric;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firebase Performance's TransportManager (not served by Maven Central): no
 * Firelog transport here, the metrics sent are kept in memory with the app state they were
 * sent in. Only what app/callbacks/TaskRunner kinds 16-18 call.
 */
public class TransportManager {
    private final List<PerfMetric> sent = new ArrayList<>();
    private final List<ApplicationProcessState> states = new ArrayList<>();

    public synchronized void send(PerfMetric.Builder builder, ApplicationProcessState state) {
        sent.add(builder.build());
        states.add(state == null ? ApplicationProcessState.APPLICATION_PROCESS_STATE_UNKNOWN : state);
    }

    /** A finished trace (the app-start trace of AppStartTrace), sent as a PerfMetric. */
    public void log(com.google.firebase.perf.v1.TraceMetric metric, ApplicationProcessState state) {
        PerfMetric.Builder builder = PerfMetric.newBuilder();
        PerfMetric.setTraceData(builder.instance, metric);
        send(builder, state);
    }

    public synchronized List<PerfMetric> getSentMetrics() {
        return new ArrayList<>(sent);
    }
}
