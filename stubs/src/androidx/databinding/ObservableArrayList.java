/*
 * Stand-in for androidx.databinding.ObservableArrayList of the data-binding runtime
 * (androidx.databinding:databinding-runtime), which is served (9.0.0), but the app's
 * first-commit binding classes call members that the real runtime keeps protected or lacks (requestRebind,
 * inflateInternal, containingBinding, LiveData through updateRegistration): more than small mends, so it stays (see the README).
 * An ArrayList that tells its ObservableList.OnListChangedCallbacks about every change,
 * as the library's does.
 */
package androidx.databinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ObservableArrayList<T> extends ArrayList<T> implements ObservableList<T> {
    private final transient List<OnListChangedCallback> callbacks = new CopyOnWriteArrayList<>();

    @Override
    public void addOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> callback) {
        // Registering the same callback twice adds it twice here, so it hears each change twice,
        // and a null callback is accepted; the library's registry keeps one entry per callback and
        // rejects null.
        callbacks.add(callback);
    }

    @Override
    public void removeOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> callback) {
        callbacks.remove(callback);
    }

    @Override
    public boolean add(T object) {
        super.add(object);
        notifyAdd(size() - 1, 1);
        return true;
    }

    @Override
    public void add(int index, T object) {
        super.add(index, object);
        notifyAdd(index, 1);
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        int oldSize = size();
        boolean added = super.addAll(collection);
        if (added) notifyAdd(oldSize, size() - oldSize);
        return added;
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> collection) {
        boolean added = super.addAll(index, collection);
        if (added) notifyAdd(index, collection.size());
        return added;
    }

    @Override
    public void clear() {
        int oldSize = size();
        super.clear();
        if (oldSize != 0) notifyRemove(0, oldSize);
    }

    @Override
    public T remove(int index) {
        T val = super.remove(index);
        notifyRemove(index, 1);
        return val;
    }

    @Override
    public boolean remove(Object object) {
        int index = indexOf(object);
        if (index < 0) return false;
        remove(index);
        return true;
    }

    @Override
    public T set(int index, T object) {
        T val = super.set(index, object);
        for (OnListChangedCallback callback : callbacks) callback.onItemRangeChanged(this, index, 1);
        return val;
    }

    @Override
    protected void removeRange(int fromIndex, int toIndex) {
        super.removeRange(fromIndex, toIndex);
        notifyRemove(fromIndex, toIndex - fromIndex);
    }

    private void notifyAdd(int start, int count) {
        for (OnListChangedCallback callback : callbacks) callback.onItemRangeInserted(this, start, count);
    }

    private void notifyRemove(int start, int count) {
        for (OnListChangedCallback callback : callbacks) callback.onItemRangeRemoved(this, start, count);
    }
}
