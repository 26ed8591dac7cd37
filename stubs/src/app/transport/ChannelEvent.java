// Bridge to io.grpc.Status (final, so wrapped): name kept because the first-commit importer app/dispatch4/Dispatcher (transportShutdown of the R8-merged delayed-transport listener) names it.
package app.transport;

import io.grpc.Status;

/** Why a transport shut down: the real gRPC Status. */
public class ChannelEvent {
    public final Status status;

    public ChannelEvent(Status status) {
        this.status = status;
    }
}
