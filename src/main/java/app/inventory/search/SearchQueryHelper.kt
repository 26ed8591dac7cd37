package app.inventory.search

import android.content.Context
import com.norvirix.twics.inventorymanager.model.InventoryAttribute

/** The fields a stock-list row can show. */
object SearchQueryHelper {
    /** The fixed stock fields a list row can show, in their default order. */
    @JvmField
    val STANDARD_LIST_FIELDS: List<String> = listOf(
        "image", "quantity", "title", "category", "place", "state", "code", "etc",
    )

    /**
     * Every field a stock-list row can show: the fixed fields, then one per user-defined
     * attribute (hidden ones left out), named with a leading underscore.
     */
    @JvmStatic
    fun readFields(context: Context): List<String> =
        STANDARD_LIST_FIELDS + InventoryAttribute.getAttributeNameList(context).map { "_$it" }
}
