// stand-in for an unidentified library internal that the R8-merged branch 7 of app/misc/DispatchingThunk calls; only the called members
package jc;

/** A lookup (a) and its key (b); the branch resolves the key and reads the result (o). */
public class j {
    public interface Lookup {
        Entry i(Object key);
    }

    public interface Entry {
        Object o();
    }

    public final Lookup a;
    public final Object b;

    public j(Lookup a, Object b) {
        this.a = a;
        this.b = b;
    }
}
