package com.google.firebase.perf.v1;

/**
 * Stand-in for Firebase Performance's PerfMetric proto (not served by Maven Central): one trace,
 * network request or gauge metric. Only what app/callbacks/TaskRunner kinds 16-18 call: the
 * builder (copyOnWrite, instance, as protobuf-lite's GeneratedMessageLite.Builder) and the setters.
 */
public class PerfMetric {
    private TraceMetric traceMetric;
    private NetworkRequestMetric networkRequestMetric;
    private GaugeMetric gaugeMetric;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static void setTraceData(PerfMetric metric, TraceMetric value) {
        metric.traceMetric = value;
    }

    public static void setRequestData(PerfMetric metric, NetworkRequestMetric value) {
        metric.networkRequestMetric = value;
    }

    public static void setGaugeData(PerfMetric metric, GaugeMetric value) {
        metric.gaugeMetric = value;
    }

    public TraceMetric getTraceMetric() {
        return traceMetric;
    }

    public NetworkRequestMetric getNetworkRequestMetric() {
        return networkRequestMetric;
    }

    public GaugeMetric getGaugeMetric() {
        return gaugeMetric;
    }

    public static final class Builder {
        public PerfMetric instance = new PerfMetric();
        private boolean built;

        /** A builder whose message was handed out copies it before the next write. */
        public void copyOnWrite() {
            if (built) {
                PerfMetric copy = new PerfMetric();
                copy.traceMetric = instance.traceMetric;
                copy.networkRequestMetric = instance.networkRequestMetric;
                copy.gaugeMetric = instance.gaugeMetric;
                instance = copy;
                built = false;
            }
        }

        public PerfMetric build() {
            built = true;
            return instance;
        }
    }
}
