@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.lambda

import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.toAndroidBlendMode
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toPorterDuffMode
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

/**
 * Java-callable pieces of the Compose library lambdas that R8 merged into [SwitchingLambda]
 * (kinds 21, 24 and 27). Offset is a Kotlin value class: Java sees only its boxed form and cannot
 * call its box/unbox methods (ContextMenuState is internal to foundation, public in bytecode), so these convert between the boxed Offset and its packed bits
 * (x float bits in the high 32, y float bits in the low 32) through the public API.
 */
object SwitchingLambdaLibrary {

    /** The packed bits of a boxed Offset (the value an (Offset) -> R lambda receives). */
    @JvmStatic
    fun packedOffset(offset: Any?): Long {
        val value = offset as Offset
        return (value.x.toRawBits().toLong() shl 32) or (value.y.toRawBits().toLong() and 0xffffffffL)
    }

    /** A boxed Offset from its packed bits (what an (Offset) -> Offset lambda returns). */
    @JvmStatic
    fun offset(packed: Long): Any =
        Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits((packed and 0xffffffffL).toInt()))

    /** ContextMenuState.Status.Open at the given packed position (the context menu's open gesture). */
    @JvmStatic
    fun contextMenuOpen(packed: Long): ContextMenuState.Status = ContextMenuState.Status.Open(offset(packed) as Offset)

    /** Packed Offset bits of (x, y), as Offset(x, y) holds them. */
    @JvmStatic
    fun offsetBits(x: Float, y: Float): Long = packedOffset(Offset(x, y))

    /** Packed Size bits of (width, height): width bits in the high 32, height bits in the low 32. */
    @JvmStatic
    fun sizeBits(width: Float, height: Float): Long =
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)

    private fun sizeOf(packed: Long): Size = Size(width(packed), height(packed))

    /** The packed size of the cache draw scope (the size of the area being drawn). */
    @JvmStatic
    fun size(scope: CacheDrawScope): Long = sizeBits(scope.size.width, scope.size.height)

    @JvmStatic
    fun width(size: Long): Float = Float.fromBits((size shr 32).toInt())

    @JvmStatic
    fun height(size: Long): Float = Float.fromBits((size and 0xffffffffL).toInt())

    /** Size.minDimension of a packed size: the smaller of the absolute width and height. */
    @JvmStatic
    fun minDimension(size: Long): Float = sizeOf(size).minDimension

    /** The shape's outline for the scope's size and layout direction (BorderModifierNode's border outline). */
    @JvmStatic
    fun createOutline(shape: Shape, scope: CacheDrawScope): Outline =
        shape.createOutline(scope.size, scope.layoutDirection, scope)

    /** Stroke(width) with the default miter, cap, join and no path effect. */
    @JvmStatic
    fun stroke(width: Float): Stroke = Stroke(width)

    /** The draw result of a border that draws nothing: only the content is drawn. */
    @JvmStatic
    fun drawContentOnly(scope: CacheDrawScope): DrawResult = scope.onDrawWithContent { drawContent() }

    /** Border.kt's rectangle border: the rect at topLeft of the given size drawn with brush and style behind the content. */
    @JvmStatic
    fun drawRect(scope: CacheDrawScope, brush: Brush, topLeft: Long, size: Long, style: DrawStyle): DrawResult {
        val origin = offset(topLeft) as Offset
        val rectSize = sizeOf(size)
        return scope.onDrawBehind { drawRect(brush = brush, topLeft = origin, size = rectSize, style = style) }
    }

    /** The packed bits of a solid color brush's Color (Color is a value class over a ULong). */
    @JvmStatic
    fun colorBits(brush: SolidColor): Long = brush.value.value.toLong()

    // Border.kt's generic-outline and rounded-rectangle paths (kind 21): BorderModifierNode.drawGenericBorder with
    // BorderCache.drawBorderCache inlined, and drawRoundRectBorder. Value classes (Color, BlendMode, ImageBitmapConfig,
    // PathOperation, Size, IntSize, CornerRadius) reach Java as their raw bits; these helpers take and give those bits.

    /** The platform filter of ColorFilter.tint on SDK 29+: android BlendModeColorFilter(argb, blend mode). */
    @JvmStatic
    fun nativeBlendModeFilter(color: Long, blendMode: Int): android.graphics.ColorFilter =
        android.graphics.BlendModeColorFilter(toArgb(color), BlendMode(blendMode).toAndroidBlendMode())

    /** Color(bits).toArgb(): the ARGB int of a packed Compose color. */
    @JvmStatic
    fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()

    /** The PorterDuff mode of a Compose blend mode (SDK below 29). */
    @JvmStatic
    fun porterDuffMode(blendMode: Int): android.graphics.PorterDuff.Mode = BlendMode(blendMode).toPorterDuffMode()

    /** The Compose BlendModeColorFilter over its platform filter (what ColorFilter.tint returns). */
    @JvmStatic
    fun blendModeColorFilter(color: Long, blendMode: Int, filter: android.graphics.ColorFilter): BlendModeColorFilter =
        BlendModeColorFilter(Color(color.toULong()), BlendMode(blendMode), filter)

    /** path.op(path1, path2, operation) with the operation's raw value (0 = Difference). */
    @JvmStatic
    fun op(path: Path, path1: Path, path2: Path, operation: Int): Boolean = path.op(path1, path2, PathOperation(operation))

    /** The raw ImageBitmapConfig value of a bitmap (0 = Argb8888, 1 = Alpha8). */
    @JvmStatic
    fun config(bitmap: ImageBitmap): Int = bitmap.config.value

    /** ImageBitmap(width, height, config) with the default alpha and sRGB color space. */
    @JvmStatic
    fun imageBitmap(width: Int, height: Int, config: Int): ImageBitmap = ImageBitmap(width, height, ImageBitmapConfig(config))

    /** IntSize(bits).toSize() as packed Size bits. */
    @JvmStatic
    fun toSize(intSize: Long): Long = IntSize(intSize).toSize().let { sizeBits(it.width, it.height) }

    @JvmStatic
    fun size(scope: DrawScope): Long = scope.size.let { sizeBits(it.width, it.height) }

    @JvmStatic
    fun center(scope: DrawScope): Long = packedOffset(scope.center)

    @JvmStatic
    fun size(context: DrawContext): Long = context.size.let { sizeBits(it.width, it.height) }

    @JvmStatic
    fun setSize(context: DrawContext, size: Long) {
        context.size = sizeOf(size)
    }

    @JvmStatic
    fun size(params: CanvasDrawScope.DrawParams): Long = params.size.let { sizeBits(it.width, it.height) }

    @JvmStatic
    fun setSize(params: CanvasDrawScope.DrawParams, size: Long) {
        params.size = sizeOf(size)
    }

    /** drawBorderCache's first step: clears the bitmap area (drawRect Color.Black with BlendMode.Clear). */
    @JvmStatic
    fun clearRect(scope: DrawScope, size: Long) {
        scope.drawRect(color = Color.Black, size = sizeOf(size), blendMode = BlendMode.Clear)
    }

    /**
     * drawPath(path, brush, alpha, style, blendMode) as the border's R8-specialized default-argument helper
     * called it: mask bit 4 = default alpha, 8 = default style (Fill), 16 = no color filter, 32 = default blend
     * mode; without bit 32 the one other blend mode of these call sites, BlendMode.Clear (the mask cut-out).
     */
    @JvmStatic
    fun drawPath(scope: DrawScope, path: Path, brush: Brush, alpha: Float, style: DrawStyle?, mask: Int) {
        scope.drawPath(
            path = path,
            brush = brush,
            alpha = if (mask and 4 != 0) 1.0f else alpha,
            style = if (mask and 8 != 0 || style == null) Fill else style,
            blendMode = if (mask and 32 != 0) DrawScope.DefaultBlendMode else BlendMode.Clear
        )
    }

    /** DrawTransform.scale(scaleX, scaleY, pivot) with the pivot as packed Offset bits. */
    @JvmStatic
    fun scale(transform: DrawTransform, scaleX: Float, scaleY: Float, pivot: Long) {
        transform.scale(scaleX, scaleY, offset(pivot) as Offset)
    }

    /** A corner radius of the round rect as bits: 0 top left, 1 top right, 2 bottom right, 3 bottom left. */
    @JvmStatic
    fun cornerRadius(roundRect: RoundRect, corner: Int): Long = when (corner) {
        0 -> roundRect.topLeftCornerRadius
        1 -> roundRect.topRightCornerRadius
        2 -> roundRect.bottomRightCornerRadius
        else -> roundRect.bottomLeftCornerRadius
    }.let { (it.x.toRawBits().toLong() shl 32) or (it.y.toRawBits().toLong() and 0xffffffffL) }

    /** Border.kt's shrink: the corner radius less the stroke width on each axis, never below zero. */
    @JvmStatic
    fun shrink(value: Float, radius: Long): Long {
        val x = Float.fromBits((radius shr 32).toInt())
        val y = Float.fromBits((radius and 0xffffffffL).toInt())
        return sizeBits(maxOf(0.0f, x - value), maxOf(0.0f, y - value))
    }

    private fun corner(bits: Long): CornerRadius =
        CornerRadius(Float.fromBits((bits shr 32).toInt()), Float.fromBits((bits and 0xffffffffL).toInt()))

    /** RoundRect(left, top, right, bottom, corner radii as bits). */
    @JvmStatic
    fun roundRect(left: Float, top: Float, right: Float, bottom: Float, topLeft: Long, topRight: Long, bottomRight: Long,
                  bottomLeft: Long): RoundRect =
        RoundRect(left, top, right, bottom, corner(topLeft), corner(topRight), corner(bottomRight), corner(bottomLeft))

    /** path.addRoundRect(roundRect) with the default counter-clockwise direction. */
    @JvmStatic
    fun addRoundRect(path: Path, roundRect: RoundRect) {
        path.addRoundRect(roundRect)
    }
}
