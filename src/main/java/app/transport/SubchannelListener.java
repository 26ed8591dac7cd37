/*
 * Receives resolver results and errors and hands each to the owning core's sync context instead of
 * handling it on the calling thread.
 */
package app.transport;

public final class SubchannelListener extends rpc.Component {
    public final ChannelCore owner;
    public final ChannelWrapper parentChannel;
    public final rpc.Listener resolverRef;

    public SubchannelListener(ChannelCore core, ChannelWrapper wrapper, rpc.Listener resolver) {
        this.owner = core;
        this.parentChannel = wrapper;
        // A null resolver fails at construction rather than when a result arrives.
        checks.MainExecutors.checkNotNull(resolver, "resolver");
        this.resolverRef = resolver;
    }

    @Override
    public final void onError(rpc.CallStatus status) {
        // An OK status is rejected, so onError carries failures only.
        checks.MainExecutors.checkArgument("the error status must not be OK", !status.isOk());
        SwitchTask errorTask = new SwitchTask(20, this, status);
        this.owner.syncContext.execute(errorTask);
    }

    @Override
    public final void onResult(rpc.Resolution resolution) {
        io.grpc.internal.b_2 resultTask = new io.grpc.internal.b_2(this, resolution);
        this.owner.syncContext.execute(resultTask);
    }
}
