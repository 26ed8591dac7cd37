// stand-in for Google datatransport transport-runtime (served only by Google Maven, not in the build); R8 merged its Uploader.upload runnable into app/inventory/guide/GuideTask (kind 0, which no app code creates). Only the members that branch uses.
package app.inventory.guide;

import transport.TransportEvent;

/** The work scheduler that runs the upload again later. */
public interface RetryScheduler {
    void schedule(TransportEvent context, int attempt, boolean force);
}
