/*
 * Looks up a string resource named after the field and returns its text, else the field name
 * itself.
 */
package app.util

import android.content.Context

fun formatAttributeName(context: Context, field: String): String {
    val resId = context.resources.getIdentifier(field, "string", context.packageName)
    // getIdentifier gives 0 when no string resource has that name.
    return if (resId != 0) context.getString(resId) else field
}
