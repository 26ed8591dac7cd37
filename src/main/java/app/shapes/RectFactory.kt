package app.shapes

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size

/**
 * Compose's Rect(offset, size) for Java callers (its Java name is mangled), from the packed longs
 * Compose keeps an Offset (x high, y low) and a Size (width high, height low) in.
 */
object RectFactory {
    @JvmStatic
    fun rect(offset: Long, size: Long): Rect = Rect(
        Offset(Float.fromBits((offset ushr 32).toInt()), Float.fromBits(offset.toInt())),
        Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt()))
    )
}
