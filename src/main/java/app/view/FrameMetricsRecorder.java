/*
 * Copies three frame counts from a metrics object onto a trace under fixed metric names. Any count
 * that is zero or negative is skipped.
 */
package app.view;

import com.google.firebase.perf.metrics.Trace;

public abstract class FrameMetricsRecorder {
    public static final m7.a_2 logger = m7.a_2.d();

    public static void recordFrameMetrics(Trace trace, n7.c_2 metrics) {
        // For example, counts of 120, 3 and 0 add _fr_tot and _fr_slo but no _fr_fzn.
        int totalFrames = metrics.a;
        if (totalFrames > 0) {
            trace.putMetric("_fr_tot", totalFrames);
        }
        int slowFrames = metrics.b;
        if (slowFrames > 0) {
            trace.putMetric("_fr_slo", slowFrames);
        }
        int frozenFrames = metrics.c;
        if (frozenFrames > 0) {
            trace.putMetric("_fr_fzn", frozenFrames);
        }
        String traceName = trace.Z;
        logger.a();
    }
}
