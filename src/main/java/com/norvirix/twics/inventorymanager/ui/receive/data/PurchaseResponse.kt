package com.norvirix.twics.inventorymanager.ui.receive.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import receivedata.ReceiveDataCreator

/**
 * Same field layout as PackingSlipResponse, but the Gson names are spelled out for every field.
 */
data class PurchaseResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("num") val num: String?, 
    @SerializedName("created_at") private val createdAt: String?, 
    @SerializedName("updated_at") private val updatedAt: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Write order must match ReceiveDataCreator(0): int id, then num, createdAt, updatedAt.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(num)
        out.writeString(createdAt)
        out.writeString(updatedAt)
    }

    companion object {
        // Parcelable creator, selected by index
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseResponse> =
            ReceiveDataCreator(0) as Parcelable.Creator<PurchaseResponse>
    }
}
