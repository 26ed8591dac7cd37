// Stand-in for a library internal that a branch of the R8-merged app/dispatch4/Dispatcher uses (gRPC Context.current()). Only members used.
package app.transport;

/** The current call context. */
public final class ImageBinder {
    private static final ImageBinder ROOT = new ImageBinder();

    public static ImageBinder current() {
        return ROOT;
    }
}
