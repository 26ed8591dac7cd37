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
}
