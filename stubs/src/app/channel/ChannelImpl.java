// Bridge to io.grpc.internal.ManagedChannelImpl (package-private, so a real channel is held as Object; its private members are reached through LibraryCalls, and the terminating flag the listener sets is handed to the real field before the real maybeTerminateChannel runs): name kept because the first-commit importer app/dispatch4/Dispatcher (the R8-merged delayed-transport listener) names it.
package app.channel;

import app.evaluation.LibraryCalls;
import io.grpc.internal.InUseStateAggregator;
import java.util.concurrent.atomic.AtomicBoolean;

/** A real managed channel's shutdown state. */
public class ChannelImpl {
    /** Tracks whether transports are in use. */
    public interface InUseTracker {
        void updateInUse(Object transport, boolean inUse);
    }

    private static final Class<?> CHANNEL = channelClass();

    public final Object channel;
    public final AtomicBoolean shutdown;
    public boolean terminating;
    public boolean terminated;
    public InUseTracker inUseTracker;
    public Object delayedTransport;

    @SuppressWarnings("unchecked")
    public ChannelImpl(Object channel) {
        this.channel = channel;
        this.shutdown = LibraryCalls.get(channel, CHANNEL, "shutdown");
        this.terminating = LibraryCalls.<Boolean>get(channel, CHANNEL, "terminating");
        this.terminated = LibraryCalls.<Boolean>get(channel, CHANNEL, "terminated");
        this.delayedTransport = LibraryCalls.get(channel, CHANNEL, "delayedTransport");
        final InUseStateAggregator<Object> aggregator = LibraryCalls.get(channel, CHANNEL, "inUseStateAggregator");
        this.inUseTracker = aggregator::updateObjectInUse;
    }

    /** The real shutdownNameResolverAndLoadBalancer. */
    public void shutdownResolver(boolean laterShutdown) {
        LibraryCalls.call(channel, CHANNEL, "shutdownNameResolverAndLoadBalancer", laterShutdown);
    }

    /** The real maybeTerminateChannel, after the bridge's terminating flag is handed to the real channel. */
    public static void maybeTerminate(ChannelImpl channel) {
        LibraryCalls.set(channel.channel, CHANNEL, "terminating", channel.terminating);
        LibraryCalls.call(channel.channel, CHANNEL, "maybeTerminateChannel");
        channel.terminated = LibraryCalls.<Boolean>get(channel.channel, CHANNEL, "terminated");
    }

    private static Class<?> channelClass() {
        try {
            return Class.forName("io.grpc.internal.ManagedChannelImpl");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
