/*
 * Holds one charge record that Gson maps from snake_case JSON keys, and lets it travel between
 * Android components as a Parcelable. writeToParcel and createFromParcel walk the fields in one
 * fixed order, so each read consumes exactly what the matching write produced. Nullable numbers
 * are sent as an int presence flag followed by the value only when present. The isActive and
 * isPurchasedInMobile properties derive flags from the delFlg and way strings.
 */
package com.norvirix.twics.inventorymanager.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChargeHistory(
    @SerializedName("id")
    val id: Int,
    @SerializedName("user_id")
    val userId: String? = null,
    @SerializedName("product_id")
    val productId: String? = null,
    @SerializedName("plan_code")
    val planCode: String? = null,
    @SerializedName("purchase_date")
    val purchaseDate: String? = null,
    @SerializedName("way")
    val way: String? = null,
    @SerializedName("common_id")
    val commonId: String? = null,
    @SerializedName("company_id")
    val companyId: Int? = null,
    @SerializedName("del_flg")
    val delFlg: String? = null,
    @SerializedName("update_user_id")
    val updatedUserId: String? = null,
    @SerializedName("create_user_id")
    val createUserId: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null,
    @SerializedName("price")
    val price: Double? = null,
    @SerializedName("amount")
    val amount: Double? = null
) : Parcelable {

    val isActive: Boolean
        get() {
            // Only the exact string "0" counts as active, so a null or any other value yields
            // false.
            return this.delFlg == "0"
        }

    val isPurchasedInMobile: Boolean
        get() {
            // A null way gives false, and the comparison is case-sensitive: "Web" gives false, but
            // "web" or "iOS" give true.
            return this.way != null && this.way != "Web"
        }

    /**
     * The order of these writes must match the reads in createFromParcel exactly, because
     * inserting or reordering a field shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(userId)
        parcel.writeString(productId)
        parcel.writeString(planCode)
        parcel.writeString(purchaseDate)
        parcel.writeString(way)
        parcel.writeString(commonId)
        (if (companyId != null) {
            // A flag of 1 is followed by the value, while null writes only 0 so the reader knows
            // no int follows; for example, companyId 7 writes 1 then 7.
            parcel.writeInt(1)
            parcel.writeInt(companyId)
        } else {
            parcel.writeInt(0)
        })
        parcel.writeString(delFlg)
        parcel.writeString(updatedUserId)
        parcel.writeString(createUserId)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        (if (price != null) {
            parcel.writeInt(1)
            parcel.writeDouble(price)
        } else {
            parcel.writeInt(0)
        })
        (if (amount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        } else {
            parcel.writeInt(0)
        })
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the platform finds it as this type's Parcelable creator.
     */
    companion object CREATOR : Parcelable.Creator<ChargeHistory> {
        override fun createFromParcel(parcel: Parcel): ChargeHistory {
            return ChargeHistory(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let {
                    // A flag of 0 means null was written with no value after it, and any other
                    // flag reads the int that follows.
                    if (it == 0) null else parcel.readInt()
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let {
                    if (it == 0) null else parcel.readDouble()
                },
                parcel.readInt().let {
                    if (it == 0) null else parcel.readDouble()
                }
            )
        }

        override fun newArray(size: Int): Array<ChargeHistory?> {
            // The array starts filled with nulls for the platform to fill in.
            return arrayOfNulls(size)
        }
    }
}
