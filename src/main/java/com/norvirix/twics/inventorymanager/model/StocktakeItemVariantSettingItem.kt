/*
 * Holds one labelled entry with an item type and deadline-alert settings, filled by Gson from the
 * @SerializedName keys and flattened into an Android Parcel. It can be rebuilt through CREATOR and
 * is also written inline inside StocktakeItemVariantSetting's items map, where it carries no type
 * marker. So writeToParcel and createFromParcel must handle exactly the same sequence of values in
 * the same order. equals and hashCode cover all twelve properties and treat the two nullable ids
 * the same way.
 */
package com.norvirix.twics.inventorymanager.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StocktakeItemVariantSettingItem(
    @SerializedName("id")
    val id: Long,

    @SerializedName("stocktaking_item_id")
    val stocktakingItemId: Long,

    @SerializedName("stocktaking_item_variant_setting_item_id")
    val stocktakingItemVariantSettingItemId: Long?,

    @SerializedName("inventory_master_variant_setting_id")
    val inventoryMasterVariantSettingId: Long?,

    @SerializedName("company_id")
    val companyId: Long,

    @SerializedName("common_id")
    val commonId: String,

    @SerializedName("label")
    val label: String,

    @SerializedName("item_type")
    val itemType: String,

    @SerializedName("enabled_deadline_alert")
    val enabledDeadlineAlert: Boolean,

    @SerializedName("deadline_alert_day")
    val deadlineAlertDay: Long,

    @SerializedName("created_at")
    val createdAt: String,

    @SerializedName("updated_at")
    val updatedAt: String

) : Parcelable {

    /**
     * No file descriptors or other special contents are written, so the bitmask is 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The number of values written varies: each nullable id takes one int when null or an int plus
     * a long when present. For example, stocktakingItemVariantSettingItemId null and
     * inventoryMasterVariantSettingId 7 produce int 0, then int 1 and long 7.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(this.id)
        parcel.writeLong(this.stocktakingItemId)
        // Nullable values are preceded by a presence flag
        if (this.stocktakingItemVariantSettingItemId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The property is a val, so Kotlin smart-casts it to Long inside this branch and no !!
            // is needed.
            parcel.writeLong(this.stocktakingItemVariantSettingItemId)
        }
        if(this.inventoryMasterVariantSettingId == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(this.inventoryMasterVariantSettingId)
        }
        parcel.writeLong(this.companyId)
        parcel.writeString(this.commonId)
        parcel.writeString(this.label)
        parcel.writeString(this.itemType)
        // Stored as 1 or 0; the reader treats any non-zero int as true.
        parcel.writeInt(if (this.enabledDeadlineAlert) 1 else 0)
        // Written as a full long, so the reader must use readLong here, not readInt.
        parcel.writeLong(this.deadlineAlertDay)
        parcel.writeString(this.createdAt)
        parcel.writeString(this.updatedAt)
    }



    override fun toString(): String {
        return "StocktakeItemVariantSettingItem(id=$id, stocktakingItemId=$stocktakingItemId, stocktakingItemVariantSettingItemId=$stocktakingItemVariantSettingItemId, inventoryMasterVariantSettingId=$inventoryMasterVariantSettingId, companyId=$companyId, commonId=$commonId, label=$label, itemType=$itemType, enabledDeadlineAlert=$enabledDeadlineAlert, deadlineAlertDay=$deadlineAlertDay, createdAt=$createdAt, updatedAt=$updatedAt)"
    }

    /**
     * All twelve properties must match; a null id equals only another null id.
     */
    override fun equals(other: Any?): Boolean {
        return if(other is StocktakeItemVariantSettingItem){
            !(this.id != other.id
                    || this.stocktakingItemId != other.stocktakingItemId
                    || this.stocktakingItemVariantSettingItemId != other.stocktakingItemVariantSettingItemId
                    || this.inventoryMasterVariantSettingId != other.inventoryMasterVariantSettingId
                    || this.companyId != other.companyId
                    || this.commonId != other.commonId
                    || this.label != other.label
                    || this.itemType != other.itemType
                    || this.enabledDeadlineAlert != other.enabledDeadlineAlert
                    || this.deadlineAlertDay != other.deadlineAlertDay
                    || this.createdAt != other.createdAt
                    || this.updatedAt != other.updatedAt
                    )
        } else {
            false
        }
    }

    /**
     * Uses the same properties as equals, with each null id adding 0. For example, id 5,
     * stocktakingItemId 0 and a null third id give 5, then 155, then 31*155+0 = 4805.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + stocktakingItemId.hashCode()
        result = 31 * result + (stocktakingItemVariantSettingItemId?.hashCode() ?: 0)
        result = 31 * result + (inventoryMasterVariantSettingId?.hashCode() ?: 0)
        result = 31 * result + companyId.hashCode()
        result = 31 * result + commonId.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + itemType.hashCode()
        result = 31 * result + enabledDeadlineAlert.hashCode()
        result = 31 * result + deadlineAlertDay.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updatedAt.hashCode()
        return result
    }


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StocktakeItemVariantSettingItem> = object :
            Parcelable.Creator<StocktakeItemVariantSettingItem> {
            // Reads in constructor-parameter order, which is also the write order. Each nullable
            // id reads its flag first and reads the long only when the flag is non-zero, and the
            // four strings are asserted non-null.
            override fun createFromParcel(parcel: Parcel): StocktakeItemVariantSettingItem =
                StocktakeItemVariantSettingItem(
                    parcel.readLong(),
                    parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if(parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            // Supplies the typed, null-filled array that the Parcelable framework requests when
            // unparcelling arrays of this type.
            override fun newArray(size: Int): Array<StocktakeItemVariantSettingItem?> = arrayOfNulls(size)
        }

    }

}
