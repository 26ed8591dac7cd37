// Stand-in for a library internal that a branch of the R8-merged app/dispatch4/Dispatcher uses (gRPC ManagedChannelImpl, whose copy in app/transport stays out of the build). Only members used.
package app.channel;

import java.util.concurrent.atomic.AtomicBoolean;

/** A managed channel's shutdown state. */
public class ChannelImpl {
    /** Tracks whether transports are in use. */
    public interface InUseTracker {
        void updateInUse(Object transport, boolean inUse);
    }

    public final AtomicBoolean shutdown = new AtomicBoolean();
    public boolean terminating;
    public boolean terminated;
    public InUseTracker inUseTracker;
    public Object delayedTransport;

    public void shutdownResolver(boolean laterShutdown) {
    }

    public static void maybeTerminate(ChannelImpl channel) {
        if (!channel.terminated && channel.shutdown.get() && channel.terminating) {
            channel.terminated = true;
        }
    }
}
