// stand-in for an unidentified library internal an R8-merged branch calls (app/versions/BindingAction); only called members
package state;

/** Holder of a listened value (the payload BindingAction.getHolder returns). */
public interface ValueHolder {
}
