package app.collections;

import java.util.Collection;

/**
 * Kotlin's collectionSizeOrDefault as R8 outlined it for the app's list builders: the size of a
 * collection, else 10 (the capacity Kotlin's map/toList start a list with).
 */
public final class CollectionSizes {
    private CollectionSizes() {
    }

    public static int collectionSizeOrDefault(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }

    /** The same as collectionSizeOrDefault (the name another outline of it has). */
    public static int sizeOrDefault(Iterable iterable) {
        return collectionSizeOrDefault(iterable);
    }
}
