// Stand-in for a library internal that a branch of the R8-merged app/dispatch4/Dispatcher uses (gRPC ManagedClientTransport.Listener of the delayed transport). Only members used.
package app.channel;

import app.transport.ChannelEvent;

/** Told when a transport shuts down and terminates, and when its use changes. */
public interface TransportListener {
    void transportShutdown(ChannelEvent event);

    void shutdownChannel();

    void setEnabled(boolean inUse);
}
