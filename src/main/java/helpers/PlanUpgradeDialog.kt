package helpers

import android.content.Context
import app.util.formatAttributeName

/** Labels of stock fields as the settings screens show them. */
object PlanUpgradeDialog {
    /**
     * The label of a stock field: the string resource named like the field (title, place, ...),
     * or the field name itself for a user-defined attribute.
     */
    @JvmStatic
    fun getFieldTitle(context: Context, fieldName: String): String = formatAttributeName(context, fieldName)

    /** The same label, as the image recognition screen asks for it. */
    @JvmStatic
    fun getFieldLabel(context: Context, fieldName: String): String = getFieldTitle(context, fieldName)
}
