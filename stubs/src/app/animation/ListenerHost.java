// stand-in for an unidentified library internal (Compose effect owners) whose registration app/handlers/Disposer (an R8-merged DisposableEffectResult) undoes in kinds 1, 2 and 4; only the members it uses
package app.animation;

import java.util.ArrayList;
import java.util.List;

/** Keeps the listeners that effects add and remove. */
public class ListenerHost {
    public final List<HostListener> listeners = new ArrayList<>();
}
