// Bridge for app/sync2/StartupTask's library branches (R8 copies of appcompat 1.6.1 AppCompatDelegate
// locale sync and profileinstaller's writer) onto the real libraries; the members used live there as
// private or package-private, so they are reached by reflection or through the public API.
package collection;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import delegate.LoadReceivingDetailsCoroutine;

/**
 * Walks a TrackedSet: each live delegate comes back as a weak reference to a view of it that
 * carries its context (null once the delegate is gone).
 */
public final class TrackedSetIterator implements Iterator<Object> {
    private final Iterator<?> items;

    public TrackedSetIterator(TrackedSet set) {
        this.items = set.items.iterator();
    }

    @Override
    public boolean hasNext() {
        return items.hasNext();
    }

    @Override
    public Object next() {
        final Object item = items.next();
        final Object delegate = item instanceof WeakReference ? ((WeakReference<?>) item).get() : item;
        return new WeakReference<>(delegate == null ? null : LoadReceivingDetailsCoroutine.of(delegate));
    }
}
