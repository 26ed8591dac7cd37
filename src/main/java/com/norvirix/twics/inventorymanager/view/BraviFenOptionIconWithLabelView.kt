/*
 * Compound view that pairs an icon with a text label and switches both between an on look and an
 * off look. The constructor inflates the layout, finds the two children and reads the styled
 * attributes once into four resource id fields, plus an initial icon and text. Later, setToggle
 * (called directly or through the isToggle setter) picks the on or off pair from those fields.
 */
package com.norvirix.twics.inventorymanager.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.norvirix.twics.inventorymanager.R

class BraviFenOptionIconWithLabelView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0, 0) {
    lateinit var iconView: ImageView
    lateinit var labelView: TextView
    /**
     * -1 means no icon was given for that state, and setToggle then leaves the icon unchanged.
     */
    var srcOnResId = -1
    var srcOffResId = -1
    var textColorOnResId = -1
    var textColorOffResId = -1

    init {
        LayoutInflater.from(context).inflate(R.layout.loading_scan_option_icon_with_label_view, this, true)
        iconView = findViewById(R.id.icon)
        labelView = findViewById(R.id.label)
        if (attrs != null) {
            // Attributes are read by index within R.styleable.BraviFenOptionIconWithLabelView,
            // so the indices must follow that array's order.
            val array = context.obtainStyledAttributes(attrs, R.styleable.BraviFenOptionIconWithLabelView)
            srcOnResId = array.getResourceId(2, -1)
            srcOffResId = array.getResourceId(1, -1)
            // Colours fall back to colorAccent and colorAccent2 when the XML omits them, but stay
            // -1 when the view is built without attributes, so toggling then never changes the
            // colour.
            textColorOnResId = array.getResourceId(5, R.color.colorAccent)
            textColorOffResId = array.getResourceId(4, R.color.colorAccent2)
            // The initial icon and text are applied once here; setToggle only ever replaces the
            // icon, never the text.
            var srcId = array.getResourceId(0, -1)
            if (srcId != -1) {
                iconView.setImageResource(srcId)
            }
            val textId = array.getResourceId(3, -1)
            if (textId != -1) {
                labelView.setText(textId)
            }
            // The TypedArray is recycled only after every index has been read.
            array.recycle()
        }
    }

    /** Whether the option is on (setting it shows the on or off icon and colour). */
    var isToggle: Boolean = false
        /**
         * The default setter for an is-prefixed property would be named setToggle(Boolean) and
         * clash with the method below, so it gets its own JVM name.
         */
        @JvmName("setToggleState")
        set(value) {
            field = value
            setToggle(value)
        }

    /**
     * This changes only the views; isToggle itself is written only through its setter.
     */
    fun setToggle(toggle: Boolean) {
        if (toggle) {
            if (srcOnResId != -1) {
                iconView.setImageResource(srcOnResId)
            }
            if (textColorOnResId != -1) {
                labelView.setTextColor(androidx.core.content.ContextCompat.getColor(context, textColorOnResId))
            }
        } else {
            if (srcOffResId != -1) {
                iconView.setImageResource(srcOffResId)
            }
            if (textColorOffResId != -1) {
                labelView.setTextColor(androidx.core.content.ContextCompat.getColor(context, textColorOffResId))
            }
        }
    }
}
