package app.fields

import android.content.Context
import app.util.formatAttributeName

/** Labels of the stock-list fields. */
object InventoryVariantFilterIntents {
    /**
     * The label of a stock-list field: a user attribute ("_name") shows its name, a fixed field
     * the string resource of the same name.
     */
    @JvmStatic
    fun label(context: Context, field: String): String =
        if (field.startsWith("_")) field.substring(1) else formatAttributeName(context, field)
}
