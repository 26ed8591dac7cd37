// Stand-in for an unidentified library internal that a branch of the R8-merged app/ui/dispatch/DispatchRunnable uses; only the members that branch uses.
package listeners;

import java.util.ArrayList;
import java.util.List;

/** Listeners with pending updates; dispatchPending tells each of them once. */
public class ListenerHub {
    public final List<StateListener> pending = new ArrayList<>();

    public static void dispatchPending(ListenerHub hub) {
        List<StateListener> listeners = new ArrayList<>(hub.pending);
        hub.pending.clear();
        for (StateListener listener : listeners) {
            listener.handleUpdate(listener);
        }
    }
}
