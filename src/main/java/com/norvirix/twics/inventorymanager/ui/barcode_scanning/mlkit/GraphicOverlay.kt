package com.norvirix.twics.inventorymanager.ui.barcode_scanning.mlkit

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.graphics.OverlayGraphic

class GraphicOverlay(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Guards the graphics list and the image size and transform fields shared by callers and
     * onDraw.
     */
    private val lock = Any()
    var imageWidth = DEFAULT_VALUE
        private set
    var imageHeight = DEFAULT_VALUE
        private set
    private var xOffset = DEFAULT_VALUE.toFloat()
    private var yOffset = DEFAULT_VALUE.toFloat()
    private var mirrored = false
    private val graphics = ArrayList<OverlayGraphic>()
    private val transformMatrix = Matrix()
    private var scaleX = 1.0f
    private var scaleY = 1.0f
    private var scale = 1.0f
    private var transformDirty = true

    init {
        // Recompute the transformation after a new layout.
        addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            transformDirty = true
        }
    }

    fun addGraphic(graphic: OverlayGraphic) {
        synchronized(lock) {
            // No invalidate here, so the graphic appears on the next draw.
            graphics.add(graphic)
        }

    }

    /** Removes every graphic (the name the frame-stats callback and the barcode graphic use). */
    fun clear() = clearGraphics()

    /** Adds a graphic (the name the frame-stats callback and the barcode graphic use). */
    fun add(graphic: OverlayGraphic) = addGraphic(graphic)

    /** The image-to-view scale and the vertical crop offset of the last transform (ScanRectOverlay maps rows with them). */
    @JvmField
    var verticalScale = 1.0f
    @JvmField
    var verticalOffset = 0.0f

    /** The horizontal crop offset and the mirroring of the last transform (OverlayGraphic.translateX maps with them). */
    @JvmField
    var postScaleWidthOffset = 0.0f
    @JvmField
    var isImageFlipped = false

    /** The image-to-view transform (the same matrix onDraw rebuilds), drawn with by a bitmap graphic (app/graphics/BitmapOverlay). */
    @JvmField
    val transformationMatrix: Matrix = transformMatrix

    /** The image-to-view scale of the last transform (1 until an image size was drawn). */
    @JvmField
    var scaleFactor = 1.0f

    /**
     * [rect] in image coordinates mapped into this view: scaled by the image-to-view factor and
     * shifted by the crop offsets (mirrored around the view centre when the image is mirrored).
     */
    fun translateRect(rect: Rect): RectF {
        synchronized(lock) { updateTransformationMatrix() }
        val mapped = RectF(rect)
        transformMatrix.mapRect(mapped)
        return mapped
    }

    fun clearGraphics() {
        synchronized(lock) { graphics.clear() }
        postInvalidate()
    }

    /**
     *
     * @param width: image pixel-related width
     * @param height: image pixel-related height
     *
     * To ensure that scaleRect returns correctly, both widths use the same pixel-related unit.
     *
     */
    fun setImageSize(width:Int, height:Int){
        // Non-positive sizes throw IllegalStateException before any state changes.
        check(width>0){"image width must be positive"}
        check(height>0){"image height must be positive"}

        synchronized(lock){
            imageWidth = width
            imageHeight = height
            // The matrix is rebuilt lazily on the next draw, unmirrored.
            mirrored = false
            transformDirty = true
        }

        postInvalidate()
    }

    /**
     * Uses per-axis stretch factors from onDraw, not the uniform transformMatrix. They are 1 until
     * a draw happens with a size set. E.g. a 1080-wide view and 480-wide image give scaleX 2.25.
     */
    fun scaleRect(rect:Rect) = RectF(rect.left * scaleX, rect.top * scaleY, rect.right * scaleX, rect.bottom * scaleY)

    protected fun updateTransformationMatrix(){
        // Skipped until an image size is set, leaving transformDirty true.
        if(transformDirty && imageWidth>0 && imageHeight>0){
            val screenAspectRatio = width.toFloat() / height
            val imageAspectRatio = imageWidth.toFloat() / imageHeight
            xOffset = DEFAULT_VALUE.toFloat()
            yOffset = DEFAULT_VALUE.toFloat()

            // Fills the view, cropping the overflow equally on both sides. E.g. view 1080x1920
            // (0.5625), image 480x640 (0.75): scale 3, xOffset (1440-1080)/2 = 180.
            if(screenAspectRatio > imageAspectRatio){
                scale = width.toFloat()/imageWidth
                yOffset = (width.toFloat()/imageAspectRatio - height)/2
            }else{
                scale =
                    height.toFloat() / imageHeight
                xOffset = (height * imageAspectRatio - width) / 2
            }
            scaleFactor = scale
            verticalScale = scale
            verticalOffset = yOffset
            postScaleWidthOffset = xOffset
            isImageFlipped = mirrored
            with(transformMatrix){
                reset()
                setScale(scale, scale)
                postTranslate(-xOffset, -yOffset)

                if(mirrored){
                    // The mirror flips around the view centre, after the crop translation.
                    postScale(-1.0f, 1.0f, width/2.0f, height/2.0f)
                }
            }
            transformDirty = false

        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The scale factors are only updated once the image size has been set.
        if(imageWidth > 0 && imageHeight > 0){
            scaleX = width.toFloat()/imageWidth
            scaleY = height.toFloat()/imageHeight
        }

        synchronized(lock){
            // Runs under the lock so a concurrent setImageSize cannot interleave with the rebuild.
            updateTransformationMatrix()
            for (graphic in graphics) {
                graphic.draw(canvas)
            }
        }
    }



    companion object {
        const val DEFAULT_VALUE = 0
    }

}
