// stand-in for an unidentified library internal an R8-merged branch calls (app/versions/BindingAction); only called members
package state;

/** A listener that hands out the holder of the value it listens to. */
public interface StateListener {
    ValueHolder getHolder();
}
