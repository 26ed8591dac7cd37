// Bridge to kotlin.collections.CollectionsKt.firstOrNull (an R8 outline): name kept because the first-commit importer app/dispatch5/MultiRoleHandler names it.
package collections;

/** CollectionsKt.firstOrNull. */
public final class IterableHelpers {
    private IterableHelpers() {
    }

    public static Object firstOrNull(Iterable<?> items) {
        return kotlin.collections.CollectionsKt.firstOrNull(items);
    }
}
