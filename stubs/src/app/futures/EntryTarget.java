// stand-in for an unidentified library internal that the R8-merged branch 6 of app/callbacks/TaskRunner calls; only the called members
package app.futures;

/** Receives one key/value entry handed on by app.shared.IncludedLayouts.applyEntry. */
public interface EntryTarget {
    void accept(Object key, Object value);
}
