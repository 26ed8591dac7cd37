// stand-in for an unidentified library internal an R8-merged branch calls (androidx/lifecycle/h_2); only called members
package guides;

/** A load whose current state is observable; its value is a LoadingState while loading. */
public class LoadingController {
    public final State state = new State();

    /** The current state value. */
    public static final class State {
        public volatile Object value;
    }
}
