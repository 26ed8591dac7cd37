package sorting

import com.norvirix.twics.inventorymanager.data.entity.InventoryVariantItem

/**
 * Comparator chosen by [kind]. Kind 2: a variant's items (InventoryVariantItem) by the id of their
 * setting item, so the rows of the variant move screen and their positions share one fixed order.
 */
class SortOrderComparator(val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        2 -> (a as InventoryVariantItem).id.compareTo((b as InventoryVariantItem).id)
        else -> 0
    }
}
