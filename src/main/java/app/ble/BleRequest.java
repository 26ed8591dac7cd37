package app.ble;

import com.norvirix.twics.inventorymanager.sh3000awp.ScaleConnectionHandler;

/**
 * A request queued on a weight-scale manager, by type (the Nordic request types the app issues
 * directly): 3 = disconnect.
 */
public final class BleRequest {
    public static final int TYPE_DISCONNECT = 3;

    public final int type;
    private ScaleConnectionHandler handler;

    public BleRequest(int type) {
        this.type = type;
    }

    /** The connection the request runs on. */
    public void setHandler(ScaleConnectionHandler handler) {
        this.handler = handler;
    }

    /** Queues the request on the handler's manager. */
    public void enqueue() {
        if (handler == null) {
            throw new IllegalStateException("No handler set");
        }
        switch (type) {
            case TYPE_DISCONNECT:
                handler.manager.disconnect().enqueue();
                break;
            default:
                throw new IllegalArgumentException("Unsupported request type " + type);
        }
    }
}
