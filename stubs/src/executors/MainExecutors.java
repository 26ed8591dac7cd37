// Stand-in for an unidentified library internal that a branch of the R8-merged app/ui/dispatch/DispatchRunnable uses; only the members that branch uses.
package executors;

/** Reports a panel's state before it toggles (DispatchRunnable kind 26). */
public final class MainExecutors {
    public static boolean lastState;

    private MainExecutors() {
    }

    public static void post(Object target, boolean state) {
        lastState = state;
    }
}
