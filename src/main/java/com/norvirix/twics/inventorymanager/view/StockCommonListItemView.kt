/*
 * A Frame-based list item view holding one Stock, whose setter throws NullPointerException when
 * given null.
 */
package com.norvirix.twics.inventorymanager.view

import android.content.Context
import android.widget.FrameLayout

import com.norvirix.twics.inventorymanager.model.Stock

class StockCommonListItemView protected constructor(context: Context) : FrameLayout(context) {
    var stock: Stock? = null
        set(value:Stock?) {
            field = value
            // The check runs after the field is assigned, so the stored value is already replaced
            // when the exception is thrown.
            if (value == null) {
                throw NullPointerException()
            }
        }

}
