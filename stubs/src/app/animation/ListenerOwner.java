// stand-in for an unidentified library internal (Compose effect owners) whose registration app/handlers/Disposer (an R8-merged DisposableEffectResult) undoes in kinds 1, 2 and 4; only the members it uses
package app.animation;

import java.util.ArrayList;
import java.util.List;

/** Owns a registry of listeners that effects add to and remove from. */
public class ListenerOwner {
    public final Registry registry = new Registry();

    /** The registered listeners, in the order they were added. */
    public static final class Registry {
        private final List<RegisteredListener> listeners = new ArrayList<>();

        public synchronized void addListener(RegisteredListener listener) {
            listeners.add(listener);
        }

        public synchronized void removeListener(RegisteredListener listener) {
            listeners.remove(listener);
        }
    }
}
