package utils

import android.content.Context

object ResourceLookup {

  @JvmStatic
  fun getDrawableIdByName(context: Context, name: String): Int =
    context.resources.getIdentifier(name, "drawable", context.packageName)

  /** The drawable resource of this name, or null when the app has none by that name. */
  @JvmStatic
  fun getDrawableByName(context: Context, name: String): android.graphics.drawable.Drawable? {
    val id = getDrawableIdByName(context, name)
    return if (id == 0) null else androidx.core.content.ContextCompat.getDrawable(context, id)
  }
}
