// Stand-in for an unidentified library internal that a branch of the R8-merged app/listeners/TaskRunnable uses; only the members that branch uses.
package app.runnables;

/** An operation posted to run later (TaskRunnable kind 0). */
public interface PendingOperation {
    void execute();
}
