// Bridge to io.grpc.Metadata (final, so wrapped): name kept because the first-commit importer app/dispatch4/Dispatcher (sendHeaders, the R8-merged OkHttpClientStream sink) names it; R8 gave gRPC's Metadata this app-dialog name.
package app.transport;

import io.grpc.Metadata;

/** Call headers: a real gRPC Metadata. */
public class StocktakeStartDialogFragment {
    public final Metadata metadata;

    public StocktakeStartDialogFragment() {
        this(new Metadata());
    }

    public StocktakeStartDialogFragment(Metadata metadata) {
        this.metadata = metadata;
    }
}
