/*
 * Holds one setting record read by Gson from the @SerializedName JSON keys and flattens it into an
 * Android Parcel. writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel
 * reads them back by position in that same order, so the two must change together. The items map
 * is written as a count followed by key and item pairs. Each item is handled by
 * StocktakeItemVariantSettingItem's own writeToParcel and CREATOR. equals and hashCode are spelled
 * out over the same eleven properties, so equal objects hash alike.
 */
package com.norvirix.twics.inventorymanager.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StocktakeItemVariantSetting(
    @SerializedName("id")
    val id: Long,

    @SerializedName("stocktaking_item_id")
    val stocktakingItemId: Long,

    @SerializedName("inventory_master_variant_setting_id")
    val inventoryMasterVariantSettingId: Long,

    @SerializedName("inventory_master_id")
    val inventoryMasterId: Long,

    @SerializedName("company_id")
    val companyId: Long,

    @SerializedName("common_id")
    val commonId: String,

    @SerializedName("enabled")
    val enabled: Boolean?,

    @SerializedName("position_item_ids")
    val positionItemIds: List<String>,

    @SerializedName("created_at")
    val createdAt: String,

    @SerializedName("updated_at")
    val updatedAt: String,

    @SerializedName("items")
    val items: Map<Long, StocktakeItemVariantSettingItem>

) :  Parcelable {

    /**
     * No special contents such as file descriptors are flagged, so the bitmask is 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each write has a matching read at the same position in createFromParcel; adding, dropping or
     * reordering a field on one side only shifts every later read and corrupts the result.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(this.id)
        parcel.writeLong(this.stocktakingItemId)
        parcel.writeLong(this.inventoryMasterVariantSettingId)
        parcel.writeLong(this.inventoryMasterId)
        parcel.writeLong(this.companyId)
        parcel.writeString(this.commonId)
        // A presence flag precedes the nullable value
        if (this.enabled == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as an int, so true is written as 1,1, false as 1,0, and null
            // as the single 0 above.
            parcel.writeInt(if (this.enabled) 1 else 0)
        }
        parcel.writeStringList(this.positionItemIds)
        parcel.writeString(this.createdAt)
        parcel.writeString(this.updatedAt)

        // The count comes first so the reader knows how many pairs follow; an empty map writes
        // just 0 and reads back empty.
        parcel.writeInt(this.items.size)
        for ((key,value) in this.items){
            parcel.writeLong(key)
            // The item is written inline with no type marker, so the reader must call the item's
            // CREATOR directly and both classes' formats must stay in step.
            value.writeToParcel(parcel,flags)
        }

    }


    override fun toString(): String {
        return "StocktakeItemVariantSetting(id=$id, stocktakingItemId=$stocktakingItemId, inventoryMasterVariantSettingId=$inventoryMasterVariantSettingId, inventoryMasterId=$inventoryMasterId, companyId=$companyId, commonId=$commonId, enabled=$enabled, positionItemIds=$positionItemIds, createdAt=$createdAt, updatedAt=$updatedAt, items=$items)"
    }


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StocktakeItemVariantSetting> = object :
            Parcelable.Creator<StocktakeItemVariantSetting> {
            // Constructor arguments are evaluated left to right, matching the write order; for
            // enabled the flag int is read first and the value int only when the flag is non-zero,
            // where any non-zero value gives true.
            override fun createFromParcel(parcel: Parcel): StocktakeItemVariantSetting =
                StocktakeItemVariantSetting(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.createStringArrayList()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    mutableMapOf<Long,StocktakeItemVariantSettingItem>().apply {
                        // The range bound is evaluated once, so the count is read before the first
                        // key; mutableMapOf keeps entries in the order they were written.
                        for(i in 0 until parcel.readInt()){
                            // The key is read before the item because writeToParcel wrote the key
                            // first.
                            this[parcel.readLong()] = StocktakeItemVariantSettingItem.CREATOR.createFromParcel(parcel)
                        }
                    }
                )

            override fun newArray(size: Int): Array<StocktakeItemVariantSetting?> = arrayOfNulls(size)
        }

    }

    /**
     * items is compared as a Map, so entry order does not matter, but positionItemIds is compared
     * as a List, where order does matter.
     */
    override fun equals(other: Any?): Boolean {
        return if(other is StocktakeItemVariantSetting){
            !(this.id != other.id
                    || this.stocktakingItemId != other.stocktakingItemId
                    || this.inventoryMasterVariantSettingId != other.inventoryMasterVariantSettingId
                    || this.inventoryMasterId != other.inventoryMasterId
                    || this.companyId != other.companyId
                    || this.commonId != other.commonId
                    || this.enabled != other.enabled
                    || this.positionItemIds != other.positionItemIds
                    || this.createdAt != other.createdAt
                    || this.updatedAt != other.updatedAt
                    || this.items != other.items
                    )
        } else {
            false
        }
    }

    /**
     * Folds each property with factor 31, a null enabled adding 0; e.g. id 1 then
     * stocktakingItemId 2 give 1, then 31*1+2 = 33.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + stocktakingItemId.hashCode()
        result = 31 * result + inventoryMasterVariantSettingId.hashCode()
        result = 31 * result + inventoryMasterId.hashCode()
        result = 31 * result + companyId.hashCode()
        result = 31 * result + commonId.hashCode()
        result = 31 * result + (enabled?.hashCode() ?: 0)
        result = 31 * result + positionItemIds.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }

}
