/*
 * Wraps a listener so that callbacks arriving before readiness are queued as tasks, and later
 * callbacks go straight to the delegate. The ready flag is read without a lock on the fast path.
 * runOrQueue checks it again under the object's monitor, which also guards the pending list, so
 * queued tasks keep their arrival order.
 */
package app.transport;

import java.util.ArrayList;
import java.util.List;

// Queues listener callbacks until the delegate is ready, then forwards them directly.
public final class BufferedTransport extends rpc.Listener {
    public volatile boolean ready;
    public List pending = new ArrayList();
    public final rpc.Listener delegate;

    public BufferedTransport(rpc.Listener listener) {
        this.delegate = listener;
    }

    /**
     * When ready is already true, the runnable runs on the caller's thread after the lock is
     * released, not while holding it.
     */
    public final void runOrQueue(Runnable runnable) {
        synchronized (this) {
            if (!this.ready) {
                this.pending.add(runnable);
                return;
            }
        }
        runnable.run();
    }

    @Override
    public final void onClose(rpc.CallStatus status, rpc.Headers headers) {
        // Unlike the other callbacks, close has no direct fast path and always goes through
        // runOrQueue, even once ready.
        tasks.TripleTask closeTask = new tasks.TripleTask(5, this, status, headers);
        runOrQueue(closeTask);
    }

    @Override
    public final void onHeaders(rpc.Headers headers) {
        if (this.ready) {
            this.delegate.onHeaders(headers);
            return;
        }
        SwitchTask headersTask = new SwitchTask(5, this, headers);
        runOrQueue(headersTask);
    }

    @Override
    public final void onMessage(com.google.protobuf.a_2 message) {
        if (this.ready) {
            this.delegate.onMessage(message);
            return;
        }
        SwitchTask messageTask = new SwitchTask(6, this, message);
        runOrQueue(messageTask);
    }

    @Override
    public final void onReady() {
        if (this.ready) {
            this.delegate.onReady();
        } else {
            runners.PreferenceTask preferenceTask = new runners.PreferenceTask(this, 25);
            runOrQueue(preferenceTask);
        }
    }
}
