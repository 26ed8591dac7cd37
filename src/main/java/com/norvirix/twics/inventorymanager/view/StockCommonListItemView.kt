package com.norvirix.twics.inventorymanager.view

import android.widget.FrameLayout

import com.norvirix.twics.inventorymanager.model.Stock

class StockCommonListItemView protected constructor() : FrameLayout(null) {
    var stock: Stock? = null
        set(value:Stock?) {
            field = value
            if (value != null) {
                throw NullPointerException()
            }
        }

}
