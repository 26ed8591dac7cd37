package helpers

import android.content.Context
import app.util.formatAttributeName

/** Labels of the stock columns a search condition can filter on. */
object InventoryAttributeColumn {
    /** The label of [column]: the string resource named like it, or the column name itself. */
    @JvmStatic
    fun getDisplayName(context: Context, column: String): String = formatAttributeName(context, column)
}
