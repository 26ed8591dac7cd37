// Stand-in for a library internal that a branch of the R8-merged app/dispatch6/ConnectionState uses (androidx.collection.SparseArrayCompat's internals as LoaderManagerImpl reads them). Only members used.
package collection;

import java.util.Arrays;

/** Objects by int key, in key order: keys[i] maps to values[i] for i below size. */
public class LoaderArray {
    public int[] keys = new int[0];
    public Object[] values = new Object[0];
    public int size;

    public Object get(int key) {
        final int i = Arrays.binarySearch(keys, 0, size, key);
        return i >= 0 ? values[i] : null;
    }

    public void put(int key, Object value) {
        int i = Arrays.binarySearch(keys, 0, size, key);
        if (i >= 0) {
            values[i] = value;
            return;
        }
        i = ~i;
        if (size == keys.length) {
            keys = Arrays.copyOf(keys, Math.max(4, size * 2));
            values = Arrays.copyOf(values, keys.length);
        }
        System.arraycopy(keys, i, keys, i + 1, size - i);
        System.arraycopy(values, i, values, i + 1, size - i);
        keys[i] = key;
        values[i] = value;
        size++;
    }
}
