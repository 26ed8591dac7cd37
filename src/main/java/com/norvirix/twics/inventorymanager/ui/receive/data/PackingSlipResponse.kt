/*
 * Holds one packing-slip record that Gson fills from JSON, mapping the keys created_at and
 * updated_at to the private timestamps, and that travels between components as a Parcelable.
 */
package com.norvirix.twics.inventorymanager.ui.receive.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PackingSlipResponse(
    val id: Int,
    val num: String?, 
    @SerializedName("created_at") private val createdAt: String?, 
    @SerializedName("updated_at") private val updatedAt: String?) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes id, num, createdAt, updatedAt in this order; createFromParcel reads them back in
     * exactly this order, so reordering either side mixes up the fields.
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
        val CREATOR: Parcelable.Creator<PackingSlipResponse> =
            object : Parcelable.Creator<PackingSlipResponse> {
                // The three readString calls fill num, createdAt and updatedAt positionally; each
                // may come back null.
                override fun createFromParcel(source: Parcel) =
                    PackingSlipResponse(source.readInt(), source.readString(), source.readString(), source.readString())

                override fun newArray(size: Int) = arrayOfNulls<PackingSlipResponse>(size)
            }
    }
}
