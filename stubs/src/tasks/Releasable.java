// Stand-in for an unidentified library internal that a branch of the R8-merged app/ui/dispatch/DispatchRunnable uses; only the members that branch uses.
package tasks;

/** A resource released from a posted runnable (DispatchRunnable kind 24). */
public interface Releasable {
    void release();
}
