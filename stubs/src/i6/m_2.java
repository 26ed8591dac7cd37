// Bridge to com.google.android.play.core.appupdate.internal.zzt (app-update 2.1.0's on-connect task, package-private, built through LibraryCalls and run): name kept because the first-commit importer app/binding/BoundServiceConnection (default kind, app-update's R8-merged ServiceConnectionImpl) names it.
package i6;

import android.os.IBinder;
import app.binding.BoundServiceConnection;
import app.evaluation.LibraryCalls;

/** The real on-connect task: keeps the binder in the client and runs the tasks that waited for it. */
public final class m_2 implements Runnable {
    public final BoundServiceConnection connection;
    public final IBinder binder;

    public m_2(BoundServiceConnection connection, IBinder binder) {
        this.connection = connection;
        this.binder = binder;
    }

    @Override
    public final void run() {
        final n_2 client = (n_2) connection.owner;
        LibraryCalls.<Runnable>construct("com.google.android.play.core.appupdate.internal.zzt", client.connection(), binder).run();
    }
}
