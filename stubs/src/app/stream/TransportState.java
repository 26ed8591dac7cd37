// Bridge to io.grpc.okhttp.OkHttpClientStream$TransportState (package-private; its private lock and streamReady are reached through LibraryCalls): name kept because the first-commit importer app/dispatch4/Dispatcher (sendHeaders, the R8-merged OkHttpClientStream sink) names it.
package app.stream;

import app.evaluation.LibraryCalls;
import app.transport.StocktakeStartDialogFragment;

/** The real transport side of a stream; its lock guards header writes. */
public class TransportState {
    public final ClientStream stream;
    public final Object state;
    public final Object lock;

    public TransportState(ClientStream stream, Object state) {
        this.stream = stream;
        this.state = state;
        this.lock = LibraryCalls.get(state, state.getClass(), "lock");
    }

    /** The real streamReady(headers, path), after the bridge's useGet is handed to the real stream. */
    public static void writeHeaders(TransportState state, Object headers, String path) {
        LibraryCalls.set(state.stream.stream, state.stream.stream.getClass(), "useGet", state.stream.useGet);
        LibraryCalls.call(state.state, state.state.getClass(), "streamReady", ((StocktakeStartDialogFragment) headers).metadata, path);
    }
}
