// Stand-in for a library internal that a branch of the R8-merged app/dispatch4/Dispatcher uses (a delayed runnable holder released through its handler; library unidentified). Only members used.
package app.handlers;

import android.os.Handler;

/** A pending runnable and the handler that runs it. */
public class DelayedRunner {
    public Runnable pending;
    public final Handler handler;

    public DelayedRunner(Handler handler) {
        this.handler = handler;
    }
}
