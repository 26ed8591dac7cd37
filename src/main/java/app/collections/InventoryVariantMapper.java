package app.collections;

import kotlin.collections.CollectionsKt;

/**
 * kotlin.collections' index overflow check as R8 outlined it for the indexed loops of the merged
 * app/inventory/beacon/DeleteAction (forEachIndexed over more than Int.MAX_VALUE elements).
 */
public final class InventoryVariantMapper {
    private InventoryVariantMapper() {
    }

    /** Throws ArithmeticException("Index overflow has happened."), through the real stdlib. */
    public static void onIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    /** kotlin.collections.listOf(vararg) as R8 outlined it (the add-line input's unit chooser): the entries as a fixed-size list, nulls kept. */
    @SafeVarargs
    public static <T> java.util.List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }
}
