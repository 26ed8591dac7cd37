// stand-in for an unidentified library internal an R8-merged branch calls (androidx/lifecycle/h_2); only called members
package sources;

/** Gets the value of a ValueSource, or the exception reading it (or handling it) threw (h_2 kind 8). */
public interface ResultCallback {
    void onSuccess(Object value);

    void onError(Exception error);
}
