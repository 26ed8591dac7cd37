// stand-in for Google datatransport transport-runtime (served only by Google Maven, not in the build); R8 merged its Uploader.upload runnable into app/inventory/guide/GuideTask (kind 0, which no app code creates). Only the members that branch uses.
package tasks;

import scheduling.TransportExecutor;
import scheduling.TransportScheduler;

/** Critical section on the event store; kind 24 is the store clean-up before an upload. */
public final class StoreTask implements TransportExecutor.CriticalSection<Object> {
    public final TransportScheduler store;
    public final int kind;

    public StoreTask(TransportScheduler store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object execute() {
        return store.cleanUp();
    }
}
