/*
 * Carries one reading for a stock item (timestamp, identifiers, optional title, total weight,
 * optional quantity, temperature, battery text and up/down text) between Android components as a
 * Parcel. writeToParcel writes the fields in declaration order and CREATOR reads them back in that
 * same order, so the two must change together.
 */
package com.norvirix.twics.inventorymanager.model

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

data class EachBeaconData(
    var timeStamp: String,
    var stockCommonId: String,
    var zaiconId: String,
    var stockTitle: String?,
    var totalWeight: BigDecimal,
    var quantity: Int?,
    var temperature: String,
    var batteryLifeDisplay: String,
    var upOrDown: String
): Parcelable {
    companion object{
        @JvmField
        val CREATOR = object : Parcelable.Creator<EachBeaconData> {
            override fun createFromParcel(parcel: Parcel): EachBeaconData {
                // Reads the fields in exactly the order writeToParcel wrote them; the !! reads
                // make a missing non-nullable string throw instead of producing a null field.
                return EachBeaconData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readSerializable() as BigDecimal,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<EachBeaconData?> {
                return arrayOfNulls(size)
            }
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(timeStamp)
        parcel.writeString(stockCommonId)
        parcel.writeString(zaiconId)
        parcel.writeString(stockTitle)
        // BigDecimal goes through Java serialization, so the read side casts readSerializable back
        // to BigDecimal.
        parcel.writeSerializable(totalWeight)
        // Presence flag, then the value when quantity is set
        if (quantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(quantity!!)
        }
        parcel.writeString(temperature)
        parcel.writeString(batteryLifeDisplay)
        parcel.writeString(upOrDown)
    }
}
