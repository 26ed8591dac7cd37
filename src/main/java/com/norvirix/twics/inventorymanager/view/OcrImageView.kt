/*
 * Subsampling scale image view that runs one optional callback right after each draw, once the
 * library has drawn the current frame; passing null to setOnDrawListener removes it.
 */
package com.norvirix.twics.inventorymanager.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

/**
 * 描画のたびに登録されたリスナーを呼び出す
 */
class OcrImageView(context: Context, attr: AttributeSet?) : SubsamplingScaleImageView(context,
    attr) {

    private var onDrawListener: Runnable? = null
    
    protected override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        onDrawListener?.run()
    }

    fun setOnDrawListener(listener: Runnable?) {
        onDrawListener = listener
    }
}
