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

    public synchronized List<PerfMetric> getSentMetrics() {
        return new ArrayList<>(sent);
    }
}
