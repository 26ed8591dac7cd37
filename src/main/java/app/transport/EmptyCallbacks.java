/*
 * Acts as a call object whose cancel, close, flush and send have no effect for any kind. Only
 * start varies, and it does so by the kind fixed at construction.
 */
package app.transport;

// Variants 0 and 1 ignore every call; variant 2 fails the started call with the shutdown status.
public final class EmptyCallbacks extends rpc.Component {
    public final int kind;

    public EmptyCallbacks(int kind) {
        this.kind = kind;
    }

    private final void cancelNoop(String message, Throwable cause) {
    }

    private final void cancelIdle(String message, Throwable cause) {
    }

    private final void cancelFailing(String message, Throwable cause) {
    }

    private final void closeNoop() {
    }

    private final void closeIdle() {
    }

    private final void closeFailing() {
    }

    private final void flushNoop() {
    }

    private final void flushIdle() {
    }

    private final void flushFailing() {
    }

    private final void sendNoop(app.data.support.OutgoingMessage message) {
    }

    private final void sendIdle(app.data.support.OutgoingMessage message) {
    }

    private final void sendFailing(app.data.support.OutgoingMessage message) {
    }

    private final void startNoop(rpc.Listener listener, rpc.Headers headers) {
    }

    private final void startIdle(rpc.Listener listener, rpc.Headers headers) {
    }

    @Override
    public final void cancel(String str, Throwable th) {
        // No case matches any kind, so cancelling has no effect; close, flush and send below
        // behave the same way.
        switch (this.kind) {
        }
    }

    @Override
    public final void close() {
        switch (this.kind) {
        }
    }

    @Override
    public final void flush() {
        switch (this.kind) {
        }
    }

    @Override
    public final void send(app.data.support.OutgoingMessage message) {
        switch (this.kind) {
        }
    }

    @Override
    public final void start(rpc.Listener listener, rpc.Headers headers) {
        switch (this.kind) {
            case 0:
            case 1:
                break;
            // Any kind other than 0 or 1 reaches this branch, not only 2. The listener is closed
            // synchronously inside start, with empty headers.
            default:
                listener.onClose(ChannelCore.SHUTDOWN_STATUS, new rpc.Headers());
                break;
        }
    }
}
