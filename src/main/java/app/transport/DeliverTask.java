/*
 * Closes a listener with a stored status, running inside the context captured from either a call
 * handle or a deferred call.
 */
package app.transport;

public final class DeliverTask extends ContextTask {
    public final rpc.Listener listener;
    public final rpc.CallStatus status;
    /**
     * Records which constructor built the task; both branches close with the same stored status.
     */
    public final int variant;

    public DeliverTask(CallHandle callHandle, rpc.Listener resolverWrapper, rpc.CallStatus err) {
        super(callHandle.context, 0);
        this.variant = 0;
        this.listener = resolverWrapper;
        this.status = err;
    }

    public DeliverTask(DeferredCall deferredCall, rpc.Listener resolverWrapper, rpc.CallStatus err) {
        super(deferredCall.context, 0);
        this.variant = 1;
        this.listener = resolverWrapper;
        this.status = err;
    }

    @Override
    public final void runInContext() {
        switch (this.variant) {
            case 0:
                // Each run passes a new empty Headers object, so no trailing headers accompany the
                // status.
                rpc.Headers headers = new rpc.Headers();
                this.listener.onClose(this.status, headers);
                break;
            default:
                rpc.Headers headers2 = new rpc.Headers();
                this.listener.onClose(this.status, headers2);
                break;
        }
    }
}
