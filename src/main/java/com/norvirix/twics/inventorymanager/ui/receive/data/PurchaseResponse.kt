/*
 * Holds one purchase record parsed by Gson, with created_at and updated_at mapped to private
 * timestamps, and passes it between components as a Parcelable.
 */
package com.norvirix.twics.inventorymanager.ui.receive.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PurchaseResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("num") val num: String?, 
    @SerializedName("created_at") private val createdAt: String?, 
    @SerializedName("updated_at") private val updatedAt: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Field order here is the wire format: createFromParcel rebuilds the record with readInt then
     * three readString calls in this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(num)
        out.writeString(createdAt)
        out.writeString(updatedAt)
    }

    companion object {
        // Parcelable creator, selected by index
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseResponse> =
            object : Parcelable.Creator<PurchaseResponse> {
                override fun createFromParcel(source: Parcel) =
                    PurchaseResponse(source.readInt(), source.readString(), source.readString(), source.readString())

                override fun newArray(size: Int) = arrayOfNulls<PurchaseResponse>(size)
            }
    }
}
