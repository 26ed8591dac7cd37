// Stand-in for an unidentified library internal that a branch of the R8-merged app/ui/dispatch/DispatchRunnable uses; only the members that branch uses.
package listeners;

/** A listener told of a state change or update (DispatchRunnable kinds 27 and 28). */
public interface StateListener {
    void handleChange(StateListener source);

    void handleUpdate(StateListener source);
}
