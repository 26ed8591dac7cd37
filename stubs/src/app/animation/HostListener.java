// stand-in for an unidentified library internal (Compose effect owners) whose registration app/handlers/Disposer (an R8-merged DisposableEffectResult) undoes in kinds 1, 2 and 4; only the members it uses
package app.animation;

/** A listener kept in a ListenerHost's list. */
public interface HostListener {
}
