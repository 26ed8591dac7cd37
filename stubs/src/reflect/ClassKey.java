// Stand-in for a library internal that a branch of the R8-merged app/dispatch6/ConnectionState uses (kotlin KClass as ViewModelProvider.get(KClass) takes it). Only members used.
package reflect;

/** A class as a view model key. */
public final class ClassKey {
    public final Class<?> type;

    public ClassKey(Class<?> type) {
        this.type = type;
    }

    /** The canonical name; null for local and anonymous classes. */
    public String getQualifiedName() {
        return type.getCanonicalName();
    }
}
