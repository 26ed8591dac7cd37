/*
 * A text view holding a one-second ValueAnimator that interpolates ARGB colours from a colour got
 * through BindingAdapters.getColor to transparent. AnimatorUpdateDispatcher(this, 1) is its update
 * listener. Nothing in this class starts the animator; callers reach it through blinkingAnimation.
 */
package com.norvirix.twics.inventorymanager.view

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import ui.animation.AnimatorUpdateDispatcher
import app.concurrent.BindingAdapters

class BlinkingTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    lateinit var blinkingAnimation: ValueAnimator

    init {
        blinkingAnimation = ValueAnimator.ofObject(
            ArgbEvaluator(),
            BindingAdapters.getColor(2131099704),
            BindingAdapters.getColor(android.R.color.transparent)
        )
        blinkingAnimation.duration = 1000L
        blinkingAnimation.addUpdateListener(AnimatorUpdateDispatcher(this, 1))
    }
}
