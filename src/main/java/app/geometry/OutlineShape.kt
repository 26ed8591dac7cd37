package app.geometry

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * A Compose [Shape] that Java classes can implement (the merged app/inventory/beacon/DeleteAction
 * kind 8 is RectangleShape): Shape's own createOutline takes a Size, whose Java name is mangled,
 * so it hands the size on packed in a long (width in the high 32 bits, height in the low, as
 * Compose packs it) to the plain createOutline below.
 */
interface OutlineShape : Shape {
    fun createOutline(size: Long, layoutDirection: LayoutDirection, density: Density): Outline

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline =
        createOutline(
            (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xFFFFFFFFL),
            layoutDirection,
            density
        )
}
