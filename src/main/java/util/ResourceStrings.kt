/*
 * Looks up a string resource by name at run time; an unknown name (id 0) gives null.
 */
package util

import android.content.Context

object ResourceStrings {

    @JvmStatic
    fun getByName(context: Context, name: String): String? {
        val id = context.resources.getIdentifier(name, "string", context.packageName)
        if (id == 0) {
            return null
        }
        return context.getString(id)
    }
}
