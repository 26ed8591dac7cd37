// R8 outline of a Kotlin collection function that app/dispatch5/MultiRoleHandler calls, bridged to the real kotlin stdlib.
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
