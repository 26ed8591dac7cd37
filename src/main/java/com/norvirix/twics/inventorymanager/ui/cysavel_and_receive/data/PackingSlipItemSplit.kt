/*
 * Holds one packing-slip line split into two parts, each with its own quantity, estimated delivery
 * date, status and actual delivery date, mapped to JSON by Gson through the serialized names.
 * Display getters turn the raw strings and decimals into text, with null giving an empty string,
 * and the status checks decide whether each part counts as delivered. The Parcel constructor and
 * writeToParcel must read and write the same fields in the same order, and deepCopy gives an
 * independent instance through a Gson round trip.
 */
package com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.data

import app.device.AppUtils
import inventorymanager.ui.util.ActivityUtils
import formatting.replateStringDateFormat as formatDate

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.norvirix.twics.inventorymanager.model.PackingSlipStatus

import java.math.BigDecimal

data class PackingSlipItemSplit(
    @SerializedName("id") override val id: Int?,
    @SerializedName("common_id") override var commonId: String?,
    @SerializedName("title") override var title: String?,
    @SerializedName("quantity") override var quantity: BigDecimal?,
    @SerializedName("estimated_delivery_date") override var estimatedDate: String?,
    @SerializedName("status") override var status: String?,
    @SerializedName("delivery_date") override var date: String?,
    @SerializedName("quantity_2") override var quantity2: BigDecimal?,
    @SerializedName("estimated_delivery_date_2") override var estimatedDate2: String?,
    @SerializedName("status_2") override var status2: String?,
    @SerializedName("delivery_date_2") override var date2: String?
) : BaseItemSplit {
    /**
     * A null date gives an empty string; otherwise the stored string is reformatted with the
     * pattern yyyy/MM/dd.
     */
    override fun getFormattedDate(): String {
        return date?.formatDate("yyyy/MM/dd") ?: ""
    }


    /**
     * A null quantity shows as empty text; the !! asserts that formatCurrency returns text for any
     * non-null quantity.
     */
    override fun getQuantityText(): String {
        return if (quantity == null) "" else AppUtils.formatCurrency(quantity)!!
    }

    override fun getStatusText(context: Context): String {
        return context.getString(
            PackingSlipStatus.convert(status).displayString,
        )
    }

    override fun getFormattedDate2(): String {
        return date2?.formatDate("yyyy/MM/dd") ?: ""
    }


    override fun getQuantity2Text(): String {
        return if (quantity2 == null) "" else AppUtils.formatCurrency(quantity2)!!
    }

    override fun getStatus2Text(context: Context): String {
        return context.getString(
            PackingSlipStatus.convert(status2).displayString,
        )
    }

    override fun isDelivered(): Boolean {
        // A status that matches no PackingSlipStatus value falls back to BEFORE_DELIVERY, so
        // unknown text counts as not delivered; only an exact match with DELIVERED's value returns
        // true.
        return (PackingSlipStatus.values().firstOrNull { status == it.value } ?: PackingSlipStatus.BEFORE_DELIVERY) == PackingSlipStatus.DELIVERED
    }

    override fun isEditable(): Boolean {
        // Whether the split can be edited is decided entirely by ActivityUtils.isQuantityEmpty for
        // this split.
        return ActivityUtils.isQuantityEmpty(this)
    }

    override fun isDelivered2(): Boolean {
        return (PackingSlipStatus.values().firstOrNull { status2 == it.value } ?: PackingSlipStatus.BEFORE_DELIVERY) == PackingSlipStatus.DELIVERED
    }

    override fun deepCopy(): BaseItemSplit {
        val gson = Gson()

        // Serializing to JSON and back builds a new object with new field values, so edits to the
        // copy leave this split unchanged.
        return gson.fromJson(gson.toJson(this), PackingSlipItemSplit::class.java)
    }

    override fun getFormattedEstimatedDate(): String {
        return estimatedDate?.formatDate("yyyy/MM/dd") ?: ""
    }

    override fun getFormattedEstimatedDate2(): String {
        return estimatedDate2?.formatDate("yyyy/MM/dd") ?: ""
    }

    constructor(parcel: Parcel) : this(
        // a leading 0 marks a missing id, otherwise the id follows
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as BigDecimal?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as BigDecimal?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The id is written with a presence marker: the also block runs first, so id 42 writes 1
        // and then 42, while a null id writes only 0, matching the Parcel constructor.
        parcel.writeInt(id?.also {
            parcel.writeInt(1)
        } ?: 0)
        parcel.writeString(commonId)
        parcel.writeString(title)
        parcel.writeSerializable(quantity)
        parcel.writeString(estimatedDate)
        parcel.writeString(status)
        parcel.writeString(date)
        parcel.writeSerializable(quantity2)
        parcel.writeString(estimatedDate2)
        parcel.writeString(status2)
        parcel.writeString(date2)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PackingSlipItemSplit> {
        override fun createFromParcel(parcel: Parcel): PackingSlipItemSplit {
            return PackingSlipItemSplit(parcel)
        }

        override fun newArray(size: Int): Array<PackingSlipItemSplit?> {
            return arrayOfNulls(size)
        }
    }
}
