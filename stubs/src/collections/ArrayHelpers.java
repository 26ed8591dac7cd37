// Bridge to kotlin.collections.ArraysKt.contains (an R8 outline): name kept because the first-commit importer app/dispatch5/MultiRoleHandler names it.
package collections;

/** ArraysKt.contains. */
public final class ArrayHelpers {
    private ArrayHelpers() {
    }

    public static boolean contains(Object[] items, Object value) {
        return kotlin.collections.ArraysKt.contains(items, value);
    }
}
