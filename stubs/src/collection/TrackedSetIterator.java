// Bridge to the iterator of the real AppCompatDelegate.sActivityDelegates (each delegate seen through delegate/LoadReceivingDetailsCoroutine): name kept because the first-commit importer app/sync2/StartupTask (appcompat 1.6.1 AppCompatDelegate's locale sync, R8-merged) names it.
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
