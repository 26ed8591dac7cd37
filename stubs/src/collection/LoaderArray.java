// Bridge to androidx.collection.SparseArrayCompat (wraps a real instance; get/put forward to it, and after each put the keys, values and size fields the caller reads are refreshed from it, since the real fields are synthetic and javac cannot name them): name kept because the first-commit importer app/dispatch6/ConnectionState (LoaderManagerImpl's LoaderViewModel.mLoaders, R8-merged) names it.
package collection;

import androidx.collection.SparseArrayCompat;

/** Objects by int key, in key order: keys[i] maps to values[i] for i below size, as the real SparseArrayCompat holds them. */
public class LoaderArray {
    public final SparseArrayCompat<Object> array = new SparseArrayCompat<>();
    public int[] keys = new int[0];
    public Object[] values = new Object[0];
    public int size;

    public Object get(int key) {
        return array.get(key);
    }

    public void put(int key, Object value) {
        array.put(key, value);
        size = array.size();
        keys = new int[size];
        values = new Object[size];
        for (int i = 0; i < size; i++) {
            keys[i] = array.keyAt(i);
            values[i] = array.valueAt(i);
        }
    }
}
