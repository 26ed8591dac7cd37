// Stand-in for an unidentified library internal that an R8-merged branch calls
// (app/sync2/ConditionalCommandRunnable mode 2); only the members called.
package stocktake;

/** Hands a boolean on to its delegate. */
public class FlagRelay {
    /** Takes the flag. */
    public interface Target {
        void setFlag(boolean flag);
    }

    public Target delegate;

    public FlagRelay(Target delegate) {
        this.delegate = delegate;
    }
}
