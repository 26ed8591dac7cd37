// stand-in for Google datatransport transport-runtime (served only by Google Maven, not in the build); R8 merged its Uploader.upload runnable into app/inventory/guide/GuideTask (kind 0, which no app code creates). Only the members that branch uses.
package app.inventory.guide;

import scheduling.TransportExecutor;
import transport.TransportEvent;

/** Critical section run when there is no network: the upload is scheduled again with the next attempt. */
public final class OfflineSection implements TransportExecutor.CriticalSection<Object> {
    public final UploadRunner uploader;
    public final TransportEvent context;
    public final int attempt;

    public OfflineSection(UploadRunner uploader, TransportEvent context, int attempt) {
        this.uploader = uploader;
        this.context = context;
        this.attempt = attempt;
    }

    @Override
    public Object execute() {
        uploader.retryScheduler.schedule(context, attempt + 1, false);
        return null;
    }
}
