// stand-in for Google datatransport transport-runtime (served only by Google Maven, not in the build); R8 merged its Uploader.upload runnable into app/inventory/guide/GuideTask (kind 0, which no app code creates). Only the members that branch uses.
package app.inventory.guide;

import android.content.Context;

import scheduling.TransportScheduler;
import transport.TransportEvent;

/** The uploader: sends a context's pending events, or schedules a retry. */
public abstract class UploadRunner {
    public Context context;
    public Object syncer;
    public TransportScheduler scheduler;
    public RetryScheduler retryScheduler;

    /** Sends the pending events of the context (logAndUpdateState). */
    public abstract void send(TransportEvent context, int attempt);
}
