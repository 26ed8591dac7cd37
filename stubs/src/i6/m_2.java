// stand-in for Play Core's task (not served by Maven Central, R8-named) that app/binding/BoundServiceConnection's default
// kind posts on connect: keeps the binder in the client and runs the tasks that waited for it
package i6;

import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

import app.binding.BoundServiceConnection;

public final class m_2 implements Runnable {
    public final BoundServiceConnection connection;
    public final IBinder binder;

    public m_2(BoundServiceConnection connection, IBinder binder) {
        this.connection = connection;
        this.binder = binder;
    }

    @Override
    public final void run() {
        n_2 client = (n_2) connection.owner;
        List<Runnable> waiting;
        synchronized (client) {
            client.service = binder;
            waiting = new ArrayList<>(client.pending);
            client.pending.clear();
        }
        for (Runnable task : waiting) {
            task.run();
        }
    }
}
