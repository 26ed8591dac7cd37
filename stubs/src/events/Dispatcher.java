// stand-in for an unidentified library internal an R8-merged branch calls (androidx/lifecycle/h_2); only called members
package events;

/** Dispatches a pair of values; h_2 kind 26 runs it on the dispatching thread. */
public interface Dispatcher {
    void dispatch(Object first, Object second);
}
