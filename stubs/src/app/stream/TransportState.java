// Stand-in for a library internal that a branch of the R8-merged app/dispatch4/Dispatcher uses (gRPC OkHttpClientStream.TransportState). Only members used.
package app.stream;

/** The transport side of a stream; its lock guards header writes. */
public class TransportState {
    public final Object lock = new Object();
    public Object headers;
    public String path;

    public static void writeHeaders(TransportState state, Object headers, String path) {
        state.headers = headers;
        state.path = path;
    }
}
