// Bridge to io.grpc.internal.ManagedClientTransport.Listener (extends the real interface; its calls are handed to the names the R8-merged listener has): name kept because the first-commit importer app/dispatch4/Dispatcher implements it (ManagedChannelImpl's delayed-transport listener).
package app.channel;

import app.transport.ChannelEvent;
import io.grpc.Status;
import io.grpc.internal.ManagedClientTransport;

/** Told when a transport shuts down and terminates, and when its use changes: a real transport listener. */
public interface TransportListener extends ManagedClientTransport.Listener {
    void transportShutdown(ChannelEvent event);

    /** transportTerminated. */
    void shutdownChannel();

    /** transportInUse. */
    void setEnabled(boolean inUse);

    @Override
    default void transportShutdown(Status status) {
        transportShutdown(new ChannelEvent(status));
    }

    @Override
    default void transportTerminated() {
        shutdownChannel();
    }

    @Override
    default void transportInUse(boolean inUse) {
        setEnabled(inUse);
    }

    @Override
    default void transportReady() {
        // ManagedChannelImpl's delayed-transport listener ignores readiness.
    }
}
