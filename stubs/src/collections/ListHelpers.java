// Bridge to kotlin.collections.CollectionsKt.listOf (an R8 outline): name kept because the first-commit importer app/dispatch5/MultiRoleHandler names it.
package collections;

import java.util.List;

/** CollectionsKt.listOf. */
public final class ListHelpers {
    private ListHelpers() {
    }

    public static <T> List<T> listOfValues(T[] items) {
        return kotlin.collections.CollectionsKt.listOf(items);
    }
}
