// Stand-in for a library internal that a branch of the R8-merged app/dispatch4/Dispatcher uses (gRPC PerfMark tracing). Only members used.
package app.tracing;

/** A trace task scope. */
public final class TraceScope {
    private TraceScope() {
    }

    public static final Object tracer = new Object();

    public static void begin() {
    }
}
