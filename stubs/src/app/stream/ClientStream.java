// Bridge to io.grpc.okhttp.OkHttpClientStream (package-private, so a real stream is held as Object; its private method and state are read through LibraryCalls): name kept because the first-commit importer app/dispatch4/Dispatcher (sendHeaders, the R8-merged OkHttpClientStream sink) names it.
package app.stream;

import app.evaluation.LibraryCalls;
import io.grpc.MethodDescriptor;

/** A real client call stream: its method, GET use and transport state. */
public class ClientStream {
    /** The called method. */
    public static class Method {
        public Object fullName;
    }

    public final Object stream;
    public final Method method = new Method();
    /** Handed to the real stream's useGet when the headers are written (TransportState.writeHeaders). */
    public boolean useGet;
    public final TransportState transportState;

    public ClientStream(Object stream) {
        this.stream = stream;
        final MethodDescriptor<?, ?> descriptor = LibraryCalls.get(stream, stream.getClass(), "method");
        this.method.fullName = descriptor.getFullMethodName();
        this.transportState = new TransportState(this, LibraryCalls.get(stream, stream.getClass(), "state"));
    }
}
