// stand-in for Play Core's task (not served by Maven Central, R8-named) that app/binding/BoundServiceConnection's default
// kind posts on disconnect (kind 1): the client drops the binder, so later tasks wait for a new connection
package i6;

import app.binding.BoundServiceConnection;

public final class l_2 implements Runnable {
    public final BoundServiceConnection connection;
    public final int kind;

    public l_2(BoundServiceConnection connection, int kind) {
        this.connection = connection;
        this.kind = kind;
    }

    @Override
    public final void run() {
        n_2 client = (n_2) connection.owner;
        synchronized (client) {
            client.service = null;
        }
    }
}
