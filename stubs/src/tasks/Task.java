// Stand-in for an unidentified library internal that a branch of the R8-merged app/ui/dispatch/DispatchRunnable uses; only the members that branch uses.
package tasks;

/** A queued task; DispatchRunnable kind 25 runs it. */
public interface Task {
    void execute();
}
