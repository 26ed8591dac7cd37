/*
 * Holds one inventory variant's stocktake record, filled by Gson from the JSON keys in the
 * SerializedName annotations and passed between Android components as a Parcelable. writeToParcel
 * writes every field in a fixed order, and Creator.createFromParcel reads them back in exactly
 * that order, so adding, removing or reordering a field means changing both methods together. The
 * nullable items map is written as a presence flag, then a count, then key and value pairs, and
 * each value uses InventoryVariantItem's own parcel code. hasDifference and isStocked derive
 * checks from the difference quantity and the status string.
 */
package com.norvirix.twics.inventorymanager.model

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariantItem
import java.math.BigDecimal

/**
 * Fields typed as non-null String are read back with !! in createFromParcel, so they must hold a
 * value when the object is written.
 */
data class StocktakeItemInventoryVariant(
    @SerializedName("id")
    val id: Long,
    @SerializedName("inventory_variant_id")
    val inventoryVariantId: Long,
    @SerializedName("inventory_id")
    val inventoryId: Long,
    @SerializedName("company_id")
    val companyId: Long,
    @SerializedName("common_id")
    val commonId: String,
    @SerializedName("stocktaking_status")
    val stocktakingStatus: String,
    @SerializedName("data_key")
    val dataKey: String,
    @SerializedName("items")
    val items: Map<Long, InventoryVariantItem>?,
    @SerializedName("code")
    val code: String,
    @SerializedName("before_quantity")
    val beforeQuantity: BigDecimal?,
    @SerializedName("after_quantity")
    val afterQuantity: BigDecimal?,
    @SerializedName("before_logical_quantity")
    val beforeLogicalQuantity: BigDecimal?,
    @SerializedName("after_logical_quantity")
    val afterLogicalQuantity: BigDecimal?,
    @SerializedName("checked_at")
    val checkedAt: String?,
    @SerializedName("check_user_name")
    val checkUserName: String?,
    @SerializedName("check_user_id")
    val checkUserId: String?,
    @SerializedName("difference_quantity")
    val differenceQuantity: BigDecimal?,
    @SerializedName("planned_purchase_items_quantity")
    val plannedPurchaseItemsQuantity: BigDecimal?,
    @SerializedName("planned_deliveries_quantity")
    val plannedDeliveriesQuantity: BigDecimal?,
    @SerializedName("has_missing_value")
    val hasMissingValue: Boolean,
    @SerializedName("deadline_alert_expired_date")
    val deadlineAlertExpiredDate: String?,
    @SerializedName("purchase_unit_price")
    val purchaseUnitPrice: BigDecimal?,
    @SerializedName("packing_slip_unit_price")
    val packingSlipUnitPrice: BigDecimal?,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StocktakeItemInventoryVariant> = Creator()
    }

    class Creator : Parcelable.Creator<StocktakeItemInventoryVariant> {
        override fun createFromParcel(source: Parcel): StocktakeItemInventoryVariant {
            return StocktakeItemInventoryVariant(
                source.readLong(),
                source.readLong(),
                source.readLong(),
                source.readLong(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                when {
                    // Reads the presence flag written by writeToParcel; 0 means the map was null,
                    // and no count or entries follow it.
                    source.readInt() == 0 -> null
                    else -> {
                        // Entry count, e.g. flag 1 and count 2 are followed by two key and item
                        // pairs.
                        val i = source.readInt()
                        // mutableMapOf builds a LinkedHashMap, so entries keep the order in which
                        // they were written.
                        mutableMapOf<Long, InventoryVariantItem>().apply {
                            repeat(i) {
                                // Kotlin evaluates arguments left to right, so the key is read
                                // before its item, matching the key-then-value order of
                                // writeToParcel.
                                put(
                                    source.readLong(),
                                    parcelableCreator<InventoryVariantItem>().createFromParcel(source)
                                )
                            }
                        }
                    }
                },
                source.readString()!!,
                source.readSerializable() as BigDecimal?,
                source.readSerializable() as BigDecimal?,
                source.readSerializable() as BigDecimal?,
                source.readSerializable() as BigDecimal?,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readSerializable() as BigDecimal?,
                source.readSerializable() as BigDecimal?,
                source.readSerializable() as BigDecimal?,
                source.readInt() != 0,
                source.readString(),
                source.readSerializable() as BigDecimal?,
                source.readSerializable() as BigDecimal?,
                source.readString()!!,
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<StocktakeItemInventoryVariant?> =
            arrayOfNulls(size)
    }

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(inventoryVariantId)
        dest.writeLong(inventoryId)
        dest.writeLong(companyId)
        dest.writeString(commonId)
        dest.writeString(stocktakingStatus)
        dest.writeString(dataKey)
        // The flag tells a null map from an empty one: null writes only 0, while an empty map
        // writes 1 and then a count of 0.
        dest.writeInt(
            when (items) {
                null -> 0
                else -> 1
            }
        )
        items?.let { map ->
            dest.writeInt(map.size)
            map.forEach {
                dest.writeLong(it.key)
                // The item is written inline without its class name, so the reader has to call
                // InventoryVariantItem's creator directly rather than readParcelable.
                it.value.writeToParcel(dest, flags)
            }
        }
        dest.writeString(code)
        // writeSerializable keeps the exact value and scale of each BigDecimal and accepts null,
        // which readSerializable returns as null.
        dest.writeSerializable(this.beforeQuantity)
        dest.writeSerializable(this.afterQuantity)
        dest.writeSerializable(this.beforeLogicalQuantity)
        dest.writeSerializable(this.afterLogicalQuantity)
        dest.writeString(this.checkedAt)
        dest.writeString(this.checkUserName)
        dest.writeString(this.checkUserId)
        dest.writeSerializable(differenceQuantity)
        dest.writeSerializable(plannedPurchaseItemsQuantity)
        dest.writeSerializable(plannedDeliveriesQuantity)
        // The Boolean is stored as 1 or 0, and createFromParcel turns any non-zero value back into
        // true.
        dest.writeInt(
            when (hasMissingValue) {
                false -> 0
                else -> 1
            }
        )
        dest.writeString(deadlineAlertExpiredDate)
        dest.writeSerializable(purchaseUnitPrice)
        dest.writeSerializable(packingSlipUnitPrice)
        // The two timestamps are written last and are read back last, both with !!.
        dest.writeString(createdAt)
        dest.writeString(updatedAt)
    }

    // Uses compareTo rather than equals so that the scale is ignored: 0.00 counts as no
    // difference, -2.5 counts as a difference, and null gives false.
    fun hasDifference(): Boolean {
        return this.differenceQuantity != null && this.differenceQuantity.compareTo(
            BigDecimal.ZERO
        ) != 0
    }

    // Converts the raw status string on every access; only STOCKED and RESTOCKED count as stocked.
    val isStocked: Boolean
        get() {
            val status = StocktakeItem.Status.convert(this.stocktakingStatus)

            return status == StocktakeItem.Status.STOCKED
                    || status == StocktakeItem.Status.RESTOCKED
        }
}
