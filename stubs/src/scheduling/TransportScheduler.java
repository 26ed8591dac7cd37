// stand-in for Google datatransport transport-runtime (served only by Google Maven, not in the build); R8 merged its Uploader.upload runnable into app/inventory/guide/GuideTask (kind 0, which no app code creates). Only the members that branch uses.
package scheduling;

/** The event store: pending events per transport context. */
public interface TransportScheduler {
    /** Drops events past their retention. */
    int cleanUp();
}
