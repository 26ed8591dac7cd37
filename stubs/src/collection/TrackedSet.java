// Bridge for app/sync2/StartupTask's library branches (R8 copies of appcompat 1.6.1 AppCompatDelegate
// locale sync and profileinstaller's writer) onto the real libraries; the members used live there as
// private or package-private, so they are reached by reflection or through the public API.
package collection;

/** A set of weak references to live appcompat delegates (AppCompatDelegate.sActivityDelegates). */
public final class TrackedSet {
    public final Iterable<?> items;

    public TrackedSet(Iterable<?> items) {
        this.items = items;
    }
}
