// Stand-in for an unidentified library internal that a branch of the R8-merged app/ui/dispatch/DispatchRunnable uses; only the members that branch uses.
package actions;

/** Something dismissed from a posted runnable (DispatchRunnable kind 7). */
public class Dismisser {
    public boolean dismissed;

    public static void dismiss(Dismisser dismisser) {
        dismisser.dismissed = true;
    }
}
