// Bridge to io.grpc.Context (wraps Context.current()): name kept because the first-commit importer app/dispatch4/Dispatcher (forwardStatus, an R8-merged gRPC listener) names it.
package app.transport;

import io.grpc.Context;

/** The current call context, as the real gRPC Context gives it. */
public final class ImageBinder {
    public final Context context;

    private ImageBinder(Context context) {
        this.context = context;
    }

    public static ImageBinder current() {
        return new ImageBinder(Context.current());
    }
}
