package com.norvirix.twics.inventorymanager.ui.receive.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import parcel.ParcelCreator

/**
 * Parcel field order here must match what the shared creator reads: id, num, createdAt, updatedAt.
 */
data class PackingSlipResponse(
    val id: Int,
    val num: String?, 
    @SerializedName("created_at") private val createdAt: String?, 
    @SerializedName("updated_at") private val updatedAt: String?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable strings are written as is; writeString accepts null.
        out.writeInt(id)
        out.writeString(num)
        out.writeString(createdAt)
        out.writeString(updatedAt)
    }

    companion object {
        // Parcelable creator, selected by index
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PackingSlipResponse> =
            ParcelCreator(29) as Parcelable.Creator<PackingSlipResponse>
    }
}
