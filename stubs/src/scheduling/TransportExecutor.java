// stand-in for Google datatransport transport-runtime (served only by Google Maven, not in the build); R8 merged its Uploader.upload runnable into app/inventory/guide/GuideTask (kind 0, which no app code creates). Only the members that branch uses.
package scheduling;

/** Runs a critical section under the store's synchronization guard. */
public interface TransportExecutor {
    <T> T execute(CriticalSection<T> section);

    /** A unit of work done under the guard. */
    interface CriticalSection<T> {
        T execute();
    }
}
