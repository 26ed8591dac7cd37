// Stand-in for an unidentified library internal that a branch of the R8-merged app/ui/dispatch/DispatchRunnable uses; only the members that branch uses.
package inventoryedit;

/** A call that toggles its controller's panel until it is done (DispatchRunnable kind 26). */
public class PendingCall {
    public boolean done;
    public Object controller;
}
