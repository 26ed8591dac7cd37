// Stand-in for an unidentified library internal that an R8-merged branch calls
// (app/sync2/ConditionalCommandRunnable mode 1); only the member called.
package stocktake;

/** Receives a boolean from a posted runnable. */
public interface FlagSink {
    void accept(boolean flag);
}
