// Stand-in for an unidentified library internal that an R8-merged branch calls
// (app/sync2/ConditionalCommandRunnable mode 3); only the member read.
package stocktake;

/** Carries the object that waits for a start result. */
public class ResultHandler {
    public final Object owner;

    public ResultHandler(Object owner) {
        this.owner = owner;
    }
}
