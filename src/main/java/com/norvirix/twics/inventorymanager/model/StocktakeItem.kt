/*
 * Models one counted line of a stocktake, filled by Gson through the SerializedName keys and
 * passed between Android components as a Parcelable. The quantity helpers split a raw quantity
 * into whole conversion units plus a leftover in the base unit, and
 * getDisplayQuantityAutoConversion joins their results into one display string. The status helpers
 * read stocktakingStatus and differenceQuantity. writeToParcel and CREATOR.createFromParcel must
 * keep the same field order and the same null markers, because the parcel holds no field names.
 */
package com.norvirix.twics.inventorymanager.model

import kotlinx.parcelize.parcelableCreator

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * afterQuantity and notes are var, so they can be changed in place after loading. As a data class,
 * its equals and hashCode still read their current values.
 */
data class StocktakeItem(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("stocktaking_id")
    val stocktakingId: Long,
    @SerializedName("inventory_id")
    val inventoryId: Long,
    @SerializedName("place")
    val place: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("item_image")
    val itemImage: String?,
    @SerializedName("custom_name")
    val customName: String?,
    @SerializedName("stocktaking_status")
    val stocktakingStatus: String?,
    @SerializedName("unit")
    val unit: String?,
    @SerializedName("categories")
    val categories: List<String>?,
    @SerializedName("quantity")
    val quantity: BigDecimal?,
    @SerializedName("state")
    val state: String?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("etc")
    val etc: String?,
    @SerializedName("order_point_quantity")
    val orderPointQuantity: BigDecimal?,
    @SerializedName("group_tag")
    val groupTag: String?,
    @SerializedName("optional_attributes_json")
    val optionalAttributesJson: Map<String, String>?,
    @SerializedName("before_quantity")
    val beforeQuantity: BigDecimal?,
    @SerializedName("after_quantity")
    var afterQuantity: BigDecimal?,
    @SerializedName("before_logical_quantity")
    val beforeLogicalQuantity: BigDecimal?,
    @SerializedName("after_logical_quantity")
    val afterLogicalQuantity: BigDecimal?,
    @SerializedName("checked_at")
    val checkedAt: String?,
    @SerializedName("check_user_name")
    val checkUserName: String?,
    @SerializedName("check_user_id")
    val checkUserId: Long?,
    @SerializedName("difference_quantity")
    val differenceQuantity: BigDecimal?,
    @SerializedName("unit_price")
    val unitPrice: BigDecimal?,
    @SerializedName("inventory_amount")
    val inventoryAmount: BigDecimal,
    @SerializedName("notes")
    var notes: String?,
    @SerializedName("is_quantity_auto_conversion_by_unit")
    val isQuantityAutoConversionByUnit: Boolean,
    @SerializedName("quantity_auto_conversion_by_unit_name")
    val quantityAutoConversionByUnitName: String?,
    @SerializedName("quantity_auto_conversion_by_unit_factor")
    val quantityAutoConversionByUnitFactor: BigDecimal?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("variant_setting")
    val variantSetting: StocktakeItemVariantSetting?,
    @SerializedName("inventory_variants")
    val inventoryVariants: List<StocktakeItemInventoryVariant>?,
    @SerializedName("variant_summary")
    val variantSummary: StocktakeItemVariantSummary?,
) : Parcelable {
    // Returns "-" for a null quantity. Otherwise it builds "whole count + conversion unit name",
    // adding the remainder text only when a non-zero remainder exists. For example, with quantity
    // 25, factor 12 and conversion on, it appends 2, the conversion name, the remainder resource
    // string, 1 and unit. With conversion off it appends the quantity followed by unit.
    fun getDisplayQuantityAutoConversion(context: Context, quantity: BigDecimal?): String {
        // NOTE: quantityがnullの場合は"-"を返す
        val quantityAutoConversionTemplate = StringBuilder().apply {
            // apply is inline, so this return leaves getDisplayQuantityAutoConversion itself
            // rather than only the lambda, and the builder is never turned into a string.
            if (quantity == null) {
                return "-"
            }
            if (isQuantityAutoConversionByUnit) {
                append(getQuantitySummary(quantity))
                append(quantityAutoConversionByUnitName)
                // getQuantitySummaryRemainder yields null for a zero remainder, so an exact
                // multiple such as 24 with factor 12 shows only "2" and the conversion name.
                getQuantitySummaryRemainder(quantity)?.let { remainder ->
                    append(context.getString(R.string.quantity_unit_remainder_format))
                    append(remainder)
                    append(unit)
                }
            } else {
                // StringBuilder.append uses BigDecimal.toString, so the stored scale is kept: 1.50
                // prints as 1.50.
                append(quantity)
                append(unit)
            }

        }
        return quantityAutoConversionTemplate.toString()
    }

    // Returns null when conversion is off. Division to one decimal with RoundingMode.DOWN, then
    // toLong, truncates toward zero: 25/12 gives 2.0, then 2, and -25/12 gives -2. A null quantity
    // gives 0. A null factor (NullPointerException) or a zero factor (ArithmeticException) is
    // caught and gives null.
    fun getQuantitySummary(quantity: BigDecimal?): BigDecimal? {
        if (!isQuantityAutoConversionByUnit) return null

        return try {
            BigDecimal.valueOf(
                quantity?.divide(quantityAutoConversionByUnitFactor!!, 1, RoundingMode.DOWN)?.toLong() ?: 0L
            )
        } catch (ex: Exception) {
            null
        }
    }

    // BigDecimal.remainder keeps the sign of the quantity, so 25 gives 1 and -25 gives -1 for
    // factor 12. compareTo is used instead of equals so that 0 and 0.0 both count as no remainder.
    // A null or zero factor is caught and gives null.
    fun getQuantitySummaryRemainder(quantity: BigDecimal?): BigDecimal? {
        if (!isQuantityAutoConversionByUnit) return null

        return try {
            quantity?.remainder(quantityAutoConversionByUnitFactor!!)
                ?.takeIf { it.compareTo(BigDecimal.ZERO) != 0 }
        } catch (ex: Exception) {
            null
        }
    }

    enum class DatabaseColumn(val value: String) {
        // NOTE: DB保存用のカラム名の定義
        BEFORE_QUANTITY("before_quantity"),
        AFTER_QUANTITY("after_quantity"),
        NOTES("notes"),
        STOCKTAKE_DIFFERENCE("stocktake_difference")
    }

    // Each value holds the raw stocktaking_status string it matches.
    enum class Status(val value: String) {
        BEFORE_STOCKTAKING("before_stocktaking"),
        STOCKED("stocked"),
        RESTOCKED("restocked"),

        ;

        companion object {
            /**
             * Matching is exact and case-sensitive. A null or unknown string gives null.
             */
            fun convert(value: String?): Status? {
                return Status.entries.find { value == it.value }
            }
        }
    }

    // A null difference counts as none. compareTo ignores scale, so 0.00 also counts as none.
    fun hasDifference(): Boolean {
        return differenceQuantity != null && differenceQuantity.compareTo(BigDecimal.ZERO) != 0
    }

    // Both first-time and repeat counts count as stocked. A null or unknown status gives false.
    fun isStocked(): Boolean {
        val status = Status.convert(stocktakingStatus)
        return status === Status.STOCKED || status === Status.RESTOCKED
    }

    // A missing variant setting means variants are off.
    fun isVariantEnabled(): Boolean = variantSetting?.enabled ?: false

    // Both the variant id and the code must match. The first match wins, and a null list gives
    // null.
    fun getStocktakeItemInventoryVariantByInventoryVariant(inventoryVariant: InventoryVariant): StocktakeItemInventoryVariant? {
        return inventoryVariants?.firstOrNull {
            it.inventoryVariantId == inventoryVariant.id &&
                    it.code == inventoryVariant.code
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // A nullable Long cannot be written directly, so an int flag (0 absent, 1 present) goes before
    // it. Strings and Serializable values carry their own null marker.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeLong(stocktakingId)
        parcel.writeLong(inventoryId)
        parcel.writeString(place)
        parcel.writeString(title)
        parcel.writeString(itemImage)
        parcel.writeString(customName)
        parcel.writeString(stocktakingStatus)
        parcel.writeString(unit)
        parcel.writeStringList(categories)
        parcel.writeSerializable(quantity)
        parcel.writeString(state)
        parcel.writeString(code)
        parcel.writeString(etc)
        parcel.writeSerializable(orderPointQuantity)
        parcel.writeString(groupTag)
        // The map is written as a presence flag, then its size, then key and value pairs in
        // iteration order.
        if (optionalAttributesJson == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(optionalAttributesJson.size)
            optionalAttributesJson.forEach {
                parcel.writeString(it.key)
                parcel.writeString(it.value)
            }
        }
        parcel.writeSerializable(beforeQuantity)
        parcel.writeSerializable(afterQuantity)
        parcel.writeSerializable(beforeLogicalQuantity)
        parcel.writeSerializable(afterLogicalQuantity)
        parcel.writeString(checkedAt)
        parcel.writeString(checkUserName)
        if (checkUserId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(checkUserId)
        }
        parcel.writeSerializable(differenceQuantity)
        parcel.writeSerializable(unitPrice)
        parcel.writeSerializable(inventoryAmount)
        parcel.writeString(notes)
        // The Boolean is stored as an int, 1 for true and 0 for false.
        parcel.writeInt(if (isQuantityAutoConversionByUnit) 1 else 0)
        parcel.writeString(quantityAutoConversionByUnitName)
        parcel.writeSerializable(quantityAutoConversionByUnitFactor)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        // Nested parcelables are written inline after a presence flag, with no class name, so the
        // reader must call the matching creator at this exact position.
        if (variantSetting == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            variantSetting.writeToParcel(parcel, flags)
        }
        // The list is written as a presence flag, then its size, then each element's fields in
        // order.
        if (inventoryVariants == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(inventoryVariants.size)
            inventoryVariants.forEach { it.writeToParcel(parcel, flags) }
        }
        if (variantSummary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            variantSummary.writeToParcel(parcel, flags)
        }
    }

    // Android finds the Parcelable factory through the static field named CREATOR, which this
    // named companion supplies.
    companion object CREATOR : Parcelable.Creator<StocktakeItem> {
        override fun createFromParcel(parcel: Parcel): StocktakeItem {
            // Each read mirrors writeToParcel step by step. Adding, removing or reordering a field
            // on one side without the other shifts every later read.
            val id = if (parcel.readInt() == 0) null else parcel.readLong()
            val stocktakingId = parcel.readLong()
            val inventoryId = parcel.readLong()
            val place = parcel.readString()
            val title = parcel.readString()
            val itemImage = parcel.readString()
            val customName = parcel.readString()
            val stocktakingStatus = parcel.readString()
            val unit = parcel.readString()
            // writeStringList writes -1 for a null list, and createStringArrayList turns that back
            // into null.
            val categories = parcel.createStringArrayList()
            val quantity = parcel.readSerializable() as BigDecimal?
            val state = parcel.readString()
            val code = parcel.readString()
            val etc = parcel.readString()
            val orderPointQuantity = parcel.readSerializable() as BigDecimal?
            val groupTag = parcel.readString()
            val optionalAttributesJson = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // LinkedHashMap rebuilds the entries in the order they were written.
                val map = LinkedHashMap<String?, String?>(size)
                for (i in 0 until size) {
                    map[parcel.readString()] = parcel.readString()
                }
                // The cast holds because writeToParcel only writes entries taken from a
                // Map<String, String>.
                @Suppress("UNCHECKED_CAST")
                map as Map<String, String>
            }
            val beforeQuantity = parcel.readSerializable() as BigDecimal?
            val afterQuantity = parcel.readSerializable() as BigDecimal?
            val beforeLogicalQuantity = parcel.readSerializable() as BigDecimal?
            val afterLogicalQuantity = parcel.readSerializable() as BigDecimal?
            val checkedAt = parcel.readString()
            val checkUserName = parcel.readString()
            val checkUserId = if (parcel.readInt() == 0) null else parcel.readLong()
            val differenceQuantity = parcel.readSerializable() as BigDecimal?
            val unitPrice = parcel.readSerializable() as BigDecimal?
            val inventoryAmount = parcel.readSerializable() as BigDecimal
            val notes = parcel.readString()
            val isQuantityAutoConversionByUnit = parcel.readInt() != 0
            val quantityAutoConversionByUnitName = parcel.readString()
            val quantityAutoConversionByUnitFactor = parcel.readSerializable() as BigDecimal?
            val createdAt = parcel.readString()
            val updatedAt = parcel.readString()
            val variantSetting = if (parcel.readInt() == 0) {
                null
            } else {
                // The nested creator reads its own fields from the current parcel position.
                StocktakeItemVariantSetting.CREATOR.createFromParcel(parcel)
            }
            val inventoryVariants = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // List(size) calls the lambda once per index, in order, so elements are read one
                // after another, just as they were written.
                List(size) {
                    StocktakeItemInventoryVariant.CREATOR.createFromParcel(parcel)
                }
            }
            val variantSummary = if (parcel.readInt() == 0) {
                null
            } else {
                // parcelableCreator looks up the class's CREATOR, filling the same role as the
                // explicit CREATOR calls above.
                parcelableCreator<StocktakeItemVariantSummary>().createFromParcel(parcel)
            }

            // The arguments are positional, so they must follow the constructor's parameter order.
            return StocktakeItem(
                id,
                stocktakingId,
                inventoryId,
                place,
                title,
                itemImage,
                customName,
                stocktakingStatus,
                unit,
                categories,
                quantity,
                state,
                code,
                etc,
                orderPointQuantity,
                groupTag,
                optionalAttributesJson,
                beforeQuantity,
                afterQuantity,
                beforeLogicalQuantity,
                afterLogicalQuantity,
                checkedAt,
                checkUserName,
                checkUserId,
                differenceQuantity,
                unitPrice,
                inventoryAmount,
                notes,
                isQuantityAutoConversionByUnit,
                quantityAutoConversionByUnitName,
                quantityAutoConversionByUnitFactor,
                createdAt,
                updatedAt,
                variantSetting,
                inventoryVariants,
                variantSummary,
            )
        }

        /**
         * Used by Android to size typed arrays when unparcelling arrays of this class.
         */
        override fun newArray(size: Int): Array<StocktakeItem?> {
            return arrayOfNulls(size)
        }
    }
}
