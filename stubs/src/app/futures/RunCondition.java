// stand-in for an unidentified library internal that the R8-merged branch 5 of app/callbacks/TaskRunner calls; only the called members
package app.futures;

/** A switch read when the branch runs: enabled runs the first runnable, otherwise the second. */
public class RunCondition {
    public volatile boolean enabled;

    public RunCondition(boolean enabled) {
        this.enabled = enabled;
    }
}
