package util

import android.content.Context
import android.util.TypedValue

/** Display-unit conversions. */
object Dimensions {
    /** [dp] density-independent pixels in pixels on [context]'s screen. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()
}
