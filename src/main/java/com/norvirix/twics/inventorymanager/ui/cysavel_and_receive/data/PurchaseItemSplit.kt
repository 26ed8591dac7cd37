/*
 * Holds one purchase line split into two parts, each with its own quantity, estimated purchase
 * date, status and actual purchase date, mapped to JSON by Gson through the serialized names. The
 * getters format these values for display, with null values shown as empty text, and the status
 * checks treat a part as done only when it is purchased. Parceling reads and writes the eleven
 * fields in constructor order, and deepCopy builds an independent instance through a Gson round
 * trip.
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
import com.norvirix.twics.inventorymanager.model.PurchaseStatus

import java.math.BigDecimal

data class PurchaseItemSplit(
    @SerializedName("id") override val id: Int,
    @SerializedName("common_id") override var commonId: String?,
    @SerializedName("title") override var title: String?,
    @SerializedName("quantity") override var quantity: BigDecimal?,
    @SerializedName("estimated_purchase_date") override var estimatedDate: String?,
    @SerializedName("status") override var status: String?,
    @SerializedName("purchase_date") override var date: String?,
    @SerializedName("quantity_2") override var quantity2: BigDecimal?,
    @SerializedName("estimated_purchase_date_2") override var estimatedDate2: String?,
    @SerializedName("status_2") override var status2: String?,
    @SerializedName("purchase_date_2") override var date2: String?
) : BaseItemSplit {
    /**
     * A null date gives empty text; otherwise the string is reformatted with the pattern
     * yyyy/MM/dd.
     */
    override fun getFormattedDate(): String {
        return date?.formatDate("yyyy/MM/dd") ?: ""
    }


    override fun getQuantityText(): String {
        return if (quantity == null) "" else AppUtils.formatCurrency(quantity)!!
    }

    /**
     * The status text is found through PurchaseStatus.convert and its displayString resource id,
     * read from the given context's resources.
     */
    override fun getStatusText(context: Context): String {
        return context.getString(
            PurchaseStatus.convert(status).displayString,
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
            PurchaseStatus.convert(status2).displayString,
        )
    }

    override fun isDelivered(): Boolean {
        // A status that matches no PurchaseStatus value falls back to NONE and returns false, so
        // here isDelivered means the first part is purchased.
        return (PurchaseStatus.values().firstOrNull { status == it.value } ?: PurchaseStatus.NONE) == PurchaseStatus.PURCHASED
    }

    override fun isEditable(): Boolean {
        return ActivityUtils.isQuantityEmpty(this)
    }

    override fun isDelivered2(): Boolean {
        return (PurchaseStatus.values().firstOrNull { status2 == it.value } ?: PurchaseStatus.NONE) == PurchaseStatus.PURCHASED
    }

    override fun deepCopy(): BaseItemSplit {
        val gson = Gson()

        // The JSON round trip yields a separate object, so editing the copy leaves this split
        // unchanged.
        return gson.fromJson(gson.toJson(this), PurchaseItemSplit::class.java)
    }

    override fun getFormattedEstimatedDate(): String {
        return estimatedDate?.formatDate("yyyy/MM/dd") ?: ""
    }

    override fun getFormattedEstimatedDate2(): String {
        return estimatedDate2?.formatDate("yyyy/MM/dd") ?: ""
    }

    /**
     * Unlike the packing-slip split, id is non-null here, so it is read as a plain int with no
     * presence marker; the reads must follow writeToParcel's order exactly.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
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
        // The id is written first and without a marker, because the Parcel constructor reads it
        // back directly.
        parcel.writeInt(id)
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

    companion object CREATOR : Parcelable.Creator<PurchaseItemSplit> {
        override fun createFromParcel(parcel: Parcel): PurchaseItemSplit {
            return PurchaseItemSplit(parcel)
        }

        override fun newArray(size: Int): Array<PurchaseItemSplit?> {
            return arrayOfNulls(size)
        }
    }
}
