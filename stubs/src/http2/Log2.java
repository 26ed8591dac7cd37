// Stand-in for a library internal that a branch of the R8-merged app/dispatch6/ConnectionState uses (gRPC OkHttp's frame logger names its java.util.logging logger after its OkHttp transport class; grpc-okhttp is not in the build).
package http2;

/** The class whose name the frame logger's logger takes. */
public final class Log2 {
    private Log2() {
    }
}
