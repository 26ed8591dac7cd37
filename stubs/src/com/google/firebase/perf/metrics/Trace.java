package com.google.firebase.perf.metrics;

import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.util.Timer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Firebase Performance's Trace (not served by Maven Central): a named timing with
 * counters, subtraces, custom attributes and the sessions it ran in. Only what the app's trace
 * conversion reads is kept.
 */
public class Trace {
    private final String name;
    private final Map<String, Counter> counters = new ConcurrentHashMap<>();
    private final List<Trace> subtraces = new ArrayList<>();
    private final Map<String, String> customAttributesMap = new ConcurrentHashMap<>();
    /** Guarded by itself; may hold nulls for sessions that were dropped. */
    public final List<PerfSession> sessions = Collections.synchronizedList(new ArrayList<>());
    private Timer startTime;
    private Timer endTime;

    public Trace(String name) {
        this.name = name;
    }

    public static Trace create(String name) {
        return new Trace(name);
    }

    public void start() {
        startTime = new Timer();
    }

    public void stop() {
        endTime = new Timer();
    }

    public String getName() {
        return name;
    }

    public Timer getStartTime() {
        return startTime;
    }

    public Timer getEndTime() {
        return endTime;
    }

    public Map<String, Counter> getCounters() {
        return counters;
    }

    public List<Trace> getSubtraces() {
        return subtraces;
    }

    public Map<String, String> getAttributes() {
        return new HashMap<>(customAttributesMap);
    }

    /** The sessions, without the dropped (null) entries, as one snapshot. */
    public List<PerfSession> getSessions() {
        synchronized (sessions) {
            ArrayList<PerfSession> copy = new ArrayList<>();
            for (PerfSession session : sessions) {
                if (session != null) {
                    copy.add(session);
                }
            }
            return Collections.unmodifiableList(copy);
        }
    }
}
