// R8 outline of a Kotlin collection function that app/dispatch5/MultiRoleHandler calls, bridged to the real kotlin stdlib.
package collections;

/** ArraysKt.contains. */
public final class ArrayHelpers {
    private ArrayHelpers() {
    }

    public static boolean contains(Object[] items, Object value) {
        return kotlin.collections.ArraysKt.contains(items, value);
    }
}
