// Stand-in for Play services measurement's internal service state (served, but it runs only behind Firebase Analytics, which stays a stand-in (see the README))
// that the R8-merged default branch of app/sync2/ConditionalCommandRunnable reads; only the
// members used.
package app.font;

/** Whether measurement data collection is on, and the default the app set for it. */
public class ServiceCallback {
    public Boolean dataCollectionDefault;
    public EventLog eventLog;

    /** Data collection is on unless the default says off. */
    public boolean isDataCollectionEnabled() {
        return dataCollectionDefault == null || dataCollectionDefault;
    }

    /** Fails when the log was never set up. */
    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
