package utils

import android.content.Context

object ResourceLookup {

  @JvmStatic
  fun getDrawableIdByName(context: Context, name: String): Int =
    context.resources.getIdentifier(name, "drawable", context.packageName)
}
