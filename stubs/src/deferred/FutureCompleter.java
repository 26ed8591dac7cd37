// stand-in for an unidentified library internal an R8-merged branch calls (androidx/lifecycle/h_2); only called members
package deferred;

/** Receives the outcome of a future: its value or its failure. */
public interface FutureCompleter {
    void set(Object value);

    void setException(Throwable error);
}
