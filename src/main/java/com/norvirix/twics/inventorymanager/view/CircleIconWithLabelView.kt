/*
 * A frame holding an icon and a label whose look switches between an on and an off state through
 * setToggle.
 */
package com.norvirix.twics.inventorymanager.view

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

class CircleIconWithLabelView protected constructor(context: Context) : FrameLayout(context) {

    var srcOnResId: Int = 0
    var srcOffResId: Int = 0
    var textColorOnResId: Int = 0
    var textColorOffResId: Int = 0
    lateinit var iconView: ImageView
    lateinit var labelView: TextView

    /**
     * Sets the icon and the text colour for the chosen state, and -1 in any of the four fields
     * leaves that part as it is. The colour fields go straight to setTextColor, so they are read
     * as colour values, not resolved as resources.
     */
    fun setToggle(isOn: Boolean) {
        if (isOn) {
            if (srcOnResId != -1) {
                iconView.setImageResource(srcOnResId)
            }
            if (textColorOnResId != -1) {
                labelView.setTextColor(textColorOnResId)
            }
        } else {
            if (srcOffResId != -1) {
                iconView.setImageResource(srcOffResId)
            }
            if (textColorOffResId != -1) {
                labelView.setTextColor(textColorOffResId)
            }
        }
    }
}
