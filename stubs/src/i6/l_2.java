// Bridge to com.google.android.play.core.appupdate.internal.zzu (app-update 2.1.0's on-disconnect task, package-private, built through LibraryCalls and run): name kept because the first-commit importer app/binding/BoundServiceConnection (default kind, app-update's R8-merged ServiceConnectionImpl) names it.
package i6;

import app.binding.BoundServiceConnection;
import app.evaluation.LibraryCalls;

/** The real on-disconnect task: the client drops the binder. */
public final class l_2 implements Runnable {
    public final BoundServiceConnection connection;
    public final int kind;

    public l_2(BoundServiceConnection connection, int kind) {
        this.connection = connection;
        this.kind = kind;
    }

    @Override
    public final void run() {
        final n_2 client = (n_2) connection.owner;
        LibraryCalls.<Runnable>construct("com.google.android.play.core.appupdate.internal.zzu", client.connection()).run();
    }
}
