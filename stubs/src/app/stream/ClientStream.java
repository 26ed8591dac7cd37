// Stand-in for a library internal that a branch of the R8-merged app/dispatch4/Dispatcher uses (gRPC OkHttpClientStream). Only members used.
package app.stream;

/** A client call stream: its method, GET use and transport state. */
public class ClientStream {
    /** The called method. */
    public static class Method {
        public Object fullName;
    }

    public final Method method = new Method();
    public boolean useGet;
    public final TransportState transportState = new TransportState();
}
