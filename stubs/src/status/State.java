// Stand-in for an unidentified library internal that a branch of the R8-merged app/ui/dispatch/DispatchRunnable uses; only the members that branch uses.
package status;

/** The state of a connection: whether it finished or was cancelled. */
public final class State {
    public boolean finished;
    public boolean cancelled;
}
