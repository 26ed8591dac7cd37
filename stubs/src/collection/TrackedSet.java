// Bridge to androidx.appcompat.app.AppCompatDelegate.sActivityDelegates (wraps the real set of weak delegate references): name kept because the first-commit importer app/sync2/StartupTask (appcompat 1.6.1 AppCompatDelegate's locale sync, R8-merged) names it.
package collection;

/** A set of weak references to live appcompat delegates (AppCompatDelegate.sActivityDelegates). */
public final class TrackedSet {
    public final Iterable<?> items;

    public TrackedSet(Iterable<?> items) {
        this.items = items;
    }
}
