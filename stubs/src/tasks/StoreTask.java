// Bridge to the event-store clean-up of com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader.upload
// (transport-runtime 3.3.0, in the build; the library runs it as a method reference, eventStore::cleanUp, so there is no
// class of its own to point at): name kept because the first-commit importer app/inventory/guide/GuideTask (kind 0, a copy of
// that upload runnable) names it. It runs the real EventStore's cleanUp under the real SynchronizationGuard.
package tasks;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/** Critical section on the event store; kind 24 is the store clean-up before an upload. */
public final class StoreTask implements SynchronizationGuard.CriticalSection<Object> {
    public final EventStore store;
    public final int kind;

    public StoreTask(EventStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object execute() {
        return store.cleanUp();
    }
}
