/*
 * An AppCompatImageView with no added behaviour, built through the standard XML inflation
 * constructor.
 */
package com.norvirix.twics.inventorymanager.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class ChangableIcon(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs)
