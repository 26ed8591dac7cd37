// Stand-in for a library internal that a branch of the R8-merged app/dispatch6/ConnectionState uses (gRPC OkHttpFrameLogger.Direction; grpc-okhttp is not in the build).
package http2;

/** The direction of a logged HTTP/2 frame: 1 inbound, 2 outbound (R8 numbers the enum from 1). */
public final class FragmentTransactions {
    private FragmentTransactions() {
    }

    public static String typeName(int direction) {
        return direction == 1 ? "INBOUND" : direction == 2 ? "OUTBOUND" : "null";
    }
}
