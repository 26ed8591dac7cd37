// Bridge to io.grpc.okhttp.OkHttpFrameLogger$Direction (package-private enum): name kept because the first-commit importer app/dispatch6/ConnectionState (the frame logger) names it; R8 passes the direction as ordinal + 1.
package http2;

import app.evaluation.LibraryCalls;

/** The name of the real Direction constant (1 INBOUND, 2 OUTBOUND); "null" for no direction. */
public final class FragmentTransactions {
    private FragmentTransactions() {
    }

    public static String typeName(int direction) {
        final Object[] values = LibraryCalls.callStatic("io.grpc.okhttp.OkHttpFrameLogger$Direction", "values");
        return direction >= 1 && direction <= values.length ? values[direction - 1].toString() : "null";
    }
}
