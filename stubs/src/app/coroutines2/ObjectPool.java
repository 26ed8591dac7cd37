// Stand-in for a library internal that a branch of the R8-merged app/dispatch6/ConnectionState uses (kind 22: a weak-reference table with its reference queue; the library is unidentified).
package app.coroutines2;

import java.lang.ref.Reference;

/** A table of references. */
public class ObjectPool {
    public Reference[] entries;
    public int size;

    public ObjectPool(Reference[] entries) {
        this.entries = entries;
    }
}
