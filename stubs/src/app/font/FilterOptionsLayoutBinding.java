// Stand-in for Play services measurement's internal consent handler (served, but it runs only behind Firebase Analytics, which stays a stand-in (see the README))
// that the R8-merged default branch of app/sync2/ConditionalCommandRunnable calls; only the members
// used.
package app.font;

/** Holds the measurement service state and is told when data collection changed. */
public class FilterOptionsLayoutBinding {
    public final ServiceCallback host;

    public FilterOptionsLayoutBinding(ServiceCallback host) {
        this.host = host;
    }

    public void onDataCollectionChanged() {
    }
}
