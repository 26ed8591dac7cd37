/*
 * Overlays the symbols of a text recognition result on an image. Each symbol's box is scaled by
 * scale and shifted by offsetX and offsetY into view coordinates, filled translucent white, then
 * outlined and labelled. When translations has an entry for the hash of a symbol's text, the label
 * shows that translation before the original text, in the label paints. setDetectedTexts only
 * stores the result, and onDraw reads it. findSymbolAt maps boxes the same way, so a touch matches
 * what is drawn.
 */
package com.norvirix.twics.inventorymanager.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import app.concurrent.BindingAdapters
import java.util.Collections
import app.text.TextResultBuilder
import app.text.TextSymbolEntity

/**
 * Draws the bounding boxes and texts of the detected symbols.
 */
class ImageRecognitionAnnotationCanvas(context: Context?, attr: AttributeSet?) : View(context, attr) {

    /**
     * Multiplier from image pixels to view pixels, applied before the offsets; 1.0 keeps image
     * coordinates.
     */
    @JvmField
    var scale = 1.0F
    /**
     * One Rect reused for every symbol's view-space box; the outline and text draws for a symbol
     * read it back after the fill.
     */
    private val boundsRect = Rect()
    private val boxFillPaint = Paint()
    private val boxStrokePaint = Paint()
    private val labelBoxPaint = Paint()
    private val textPaint = Paint()
    private val labelTextPaint = Paint()
    private var detectedTexts: TextResultBuilder? = null

    /** The recognised texts the user picked on the photo; cleared with the detected texts (ImageRecognitionMlLambda kinds 0 and 1). */
    @JvmField
    val selectedTexts = ArrayList<Any?>()
    /**
     * Added after scaling: a left edge of 100 with scale 0.5 and offsetX 20 lands at x 70.
     */
    @JvmField
    var offsetX = 0.0F
    @JvmField
    var offsetY = 0.0F
    /**
     * Keyed by String.hashCode() of a symbol's text, so texts with equal hashes share one
     * translation.
     */
    val translations = HashMap<Int, String>()

    init {
        boxFillPaint.style = Paint.Style.FILL
        // -1 as an ARGB int is opaque white, and alpha 192 then makes the fill about 75% opaque.
        boxFillPaint.color = -1
        boxFillPaint.alpha = 192
        boxFillPaint.isAntiAlias = true
        boxStrokePaint.style = Paint.Style.STROKE
        var appContext: Context = InventoryManagerApplication.appContext
        boxStrokePaint.strokeWidth = appContext.resources.getDimensionPixelSize(2131166189).toFloat()
        boxStrokePaint.color = BindingAdapters.getColor(2131099704)
        boxStrokePaint.isAntiAlias = true
        labelBoxPaint.style = Paint.Style.STROKE
        appContext = InventoryManagerApplication.appContext
        labelBoxPaint.strokeWidth = appContext.resources.getDimensionPixelSize(2131166189).toFloat()
        labelBoxPaint.color = BindingAdapters.getColor(2131099821)
        labelBoxPaint.isAntiAlias = true
        textPaint.color = BindingAdapters.getColor(2131099706)
        textPaint.textSize = 35.0F
        textPaint.isAntiAlias = true
        // A white shadow of radius 10, centred under each glyph with no offset; the label paint
        // gets the same.
        textPaint.setShadowLayer(10.0F, 0.0F, 0.0F, -1)
        labelTextPaint.color = BindingAdapters.getColor(2131099822)
        labelTextPaint.textSize = 35.0F
        labelTextPaint.isAntiAlias = true
        labelTextPaint.setShadowLayer(10.0F, 0.0F, 0.0F, -1)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn until setDetectedTexts has stored a non-null result.
        val detectedTexts = detectedTexts ?: return
        val symbols = Collections.unmodifiableList(detectedTexts.symbols) ?: return
        for (element in symbols) {
            val symbol = element as TextSymbolEntity
            val symbolBounds = symbol.boundingBox as Rect?
            if (symbolBounds != null) {
                // Example: bounds (10, 20, 110, 60) with scale 2 and offsets (5, 0) become (25,
                // 40, 225, 120) after truncation to Int.
                val left = symbolBounds.left * scale + offsetX
                val top = symbolBounds.top * scale + offsetY
                val right = symbolBounds.right * scale + offsetX
                val bottom = symbolBounds.bottom * scale + offsetY
                boundsRect.set(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
                canvas.drawRect(boundsRect, boxFillPaint)
            } else continue // no bounds: nothing to draw, rather than the previous symbol's rectangle

            // A null text is drawn and looked up as an empty string.
            val value = symbol.text as String? ?: ""

            // Baseline for vertical centring is centerY minus (ascent + descent) / 2, so ascent
            // -28 and descent 7 in a box centred at 100 give 110.5. textPaint's metrics serve the
            // label paint too, and both are 35 px.
            val fontMetrics = textPaint.fontMetrics
            // A translated symbol gets the label outline, the "translation:" prefix, and then the
            // original text placed after the prefix's measured width. It skips the default outline
            // and text through continue.
            if (translations.isNotEmpty()) {
                val translatedText = translations[value.hashCode()]
                if (translatedText != null) {
                    canvas.drawRect(boundsRect, labelBoxPaint)
                    canvas.drawText(
                        "$translatedText:",
                        boundsRect.left.toFloat(),
                        boundsRect.centerY() - (fontMetrics.ascent + fontMetrics.descent) / 2.0F,
                        labelTextPaint
                    )
                    canvas.drawText(
                        value,
                        boundsRect.left + labelTextPaint.measureText("$translatedText:"),
                        boundsRect.centerY() - (fontMetrics.ascent + fontMetrics.descent) / 2.0F,
                        labelTextPaint
                    )
                    continue
                }
            }

            // Symbols without a translation, or every symbol while translations is empty, get the
            // default outline and text at the box's left edge.
            canvas.drawRect(boundsRect, boxStrokePaint)
            canvas.drawText(
                value,
                boundsRect.left.toFloat(),
                boundsRect.centerY() - (fontMetrics.ascent + fontMetrics.descent) / 2,
                textPaint
            )
        }
    }

    /**
     * Does not call invalidate, so the new result appears on the view's next draw.
     */
    fun setDetectedTexts(texts: TextResultBuilder?) {
        detectedTexts = texts
    }

    /**
     * The detected symbol whose box, as drawn (scale and offset applied), contains the view point
     * (x, y); null when no box does or nothing is detected.
     */
    fun findSymbolAt(x: Float, y: Float): TextSymbolEntity? {
        // Boxes are tested in list order and the first hit wins, so with overlapping boxes the
        // earlier symbol is returned. Points on an edge count as inside, and symbols without a box
        // are skipped.
        val symbols = detectedTexts?.symbols ?: return null
        for (element in symbols) {
            val symbol = element as TextSymbolEntity
            val bounds = symbol.boundingBox as Rect? ?: continue
            if (bounds.left * scale + offsetX <= x && x <= bounds.right * scale + offsetX &&
                bounds.top * scale + offsetY <= y && y <= bounds.bottom * scale + offsetY
            ) {
                return symbol
            }
        }
        return null
    }
}
