// Stand-in for an unidentified library internal that a branch of the R8-merged app/ui/dispatch/DispatchRunnable uses; only the members that branch uses.
package actions;

/** An action run once by a posted runnable (DispatchRunnable kind 6). */
public class DelayedAction {
    public Runnable action;
}
