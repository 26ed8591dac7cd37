// Bridge to io.perfmark.PerfMark (begin() is the real startTask of OkHttpClientStream's sink; tracer is the real private PerfMark.impl, whose null check R8 left where stopTask was inlined): name kept because the first-commit importer app/dispatch4/Dispatcher (sendHeaders) names it.
package app.tracing;

import app.evaluation.LibraryCalls;
import io.perfmark.PerfMark;

/** The real PerfMark trace of a header write. */
public final class TraceScope {
    private TraceScope() {
    }

    public static final Object tracer = LibraryCalls.getStatic("io.perfmark.PerfMark", "impl");

    public static void begin() {
        PerfMark.startTask("OkHttpClientStream$Sink.writeHeaders");
    }
}
