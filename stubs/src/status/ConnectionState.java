// Stand-in for an unidentified library internal that a branch of the R8-merged app/ui/dispatch/DispatchRunnable uses; only the members that branch uses.
package status;

/** A connection with its state; cancel() marks it cancelled. */
public class ConnectionState {
    public Object state = new State();

    public void cancel() {
        ((State) state).cancelled = true;
    }
}
