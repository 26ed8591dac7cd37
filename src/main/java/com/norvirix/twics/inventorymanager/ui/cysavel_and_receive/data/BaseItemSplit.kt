package com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.data

import android.content.Context
import android.os.Parcelable

import java.math.BigDecimal

/**
 * One split line of a packing slip or a purchase. Each split holds two sets of quantity, date,
 * estimated date and status, with the second set suffixed with 2.
 */
interface BaseItemSplit: Parcelable {
    val title: String?
    var quantity: BigDecimal?
    var date: String?
    var estimatedDate: String?
    var status: String?
    var quantity2: BigDecimal?
    var date2: String?
    var estimatedDate2: String?
    var status2: String?
    val id: Int?
    val commonId: String?



    fun getFormattedDate(): String
    fun getQuantityText(): String
    fun getFormattedEstimatedDate(): String
    fun getStatusText(context: Context): String
    fun getFormattedDate2(): String
    fun getQuantity2Text(): String

    fun getFormattedEstimatedDate2(): String
    fun getStatus2Text(context: Context): String

    fun isDelivered(): Boolean

    fun isDelivered2(): Boolean

    /** The first date is asked only while the first part is delivered (received). */
    val isDate1Enabled: Boolean
        get() = isDelivered()

    /** The second date is asked only while the second part is delivered (received). */
    val isDate2Enabled: Boolean
        get() = isDelivered2()

    fun isEditable(): Boolean

    /** The first part's actual (delivered / purchased) date, as the split request sends it. */
    fun getActualDate(): String? = date

    /** The second part's delivery (actual) date (the split screens' name of date2). */
    fun getDeliveryDate2(): String? = date2

    /** The second part's actual date. */
    fun getActualDate2(): String? = date2

    /**
     * Implementations must return an independent copy so edits to it do not touch the source.
     */
    fun deepCopy(): BaseItemSplit
}
