// R8 outline of a Kotlin collection function that app/dispatch5/MultiRoleHandler calls, bridged to the real kotlin stdlib.
package collections;

/** CollectionsKt.firstOrNull. */
public final class IterableHelpers {
    private IterableHelpers() {
    }

    public static Object firstOrNull(Iterable<?> items) {
        return kotlin.collections.CollectionsKt.firstOrNull(items);
    }
}
