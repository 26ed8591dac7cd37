/*
 * Holds a total count and a list of order-point inventory entries, filled from JSON through the
 * Gson names and passed around as a Parcel. The list is written as its size followed by each
 * entry's own parcel data, and the creator reads the count, the size, then that many entries.
 */
package com.norvirix.twics.inventorymanager.model

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class InventoriesOrderPointBelow(
    @SerializedName("total_count")
    val totalCount: Int,
    @SerializedName("inventories")
    val inventories: List<InventoryOrderPoint>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(totalCount)
        parcel.writeInt(inventories.size)
        inventories.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InventoriesOrderPointBelow> {
        override fun createFromParcel(parcel: Parcel): InventoriesOrderPointBelow {
            val totalCount = parcel.readInt()
            val size = parcel.readInt()
            val inventories = mutableListOf<InventoryOrderPoint>()
            for (i in 0 until size) {
                // Each entry is rebuilt by InventoryOrderPoint's own creator, which must consume
                // exactly what that class's writeToParcel wrote.
                inventories.add(parcelableCreator<InventoryOrderPoint>().createFromParcel(parcel))
            }
            return InventoriesOrderPointBelow(totalCount, inventories)
        }

        override fun newArray(size: Int): Array<InventoriesOrderPointBelow?> {
            return arrayOfNulls(size)
        }
    }
}
