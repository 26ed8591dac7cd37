/*
 * Defines VariantAttribute, a per-line quantity, code, unit price, unit and map of variant items,
 * tagged as purchase or delivery. It can be built in two ways: parse reads a JSON response and
 * enriches each attribute's items with labels and item types from the master variant settings, and
 * createFromInventoryVariant builds one from a Stock and an InventoryVariant. Instances travel
 * between Android components through Parcelable and through Serializable. The parcel constructor
 * must read fields in exactly the order writeToParcel writes them, with an int flag before each
 * nullable non-primitive block.
 */
package com.norvirix.twics.inventorymanager.model

import kotlinx.parcelize.parcelableCreator

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantSettingItem
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant
import analytics.AnalyticsHub
import app.device.AppUtils.formatCurrency
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.math.BigDecimal
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * Mutable data class whose quantity and unit price fields are set from user input after creation.
 * The JSON names come from the SerializedName annotations, which take precedence over the Gson
 * naming policy.
 */
data class VariantAttribute(
    @SerializedName("id")
    val id: Long?, // 在庫変種から生成した場合はnull
    @SerializedName("variant_attribute_type")
    val variantAttributeType: VariantAttributeType,
    @SerializedName("inventory_common_id")
    var inventoryCommonId: String,
    @SerializedName("inventory_id")
    var inventoryId: Int,
    @SerializedName("total_quantity")
    var totalQuantity: BigDecimal?,
    @SerializedName("quantity")
    var quantity: BigDecimal?,
    @SerializedName("code")
    var code: String?,
    @SerializedName("unit_price")
    var unitPrice: BigDecimal?,
    @SerializedName("unit")
    var unit: String?,
    @SerializedName("unit_snapshot")
    var unitSnapshot: UnitSnapshot?,
    @SerializedName("items")
    var items: Map<Long, VariantAttributeItem>?,
    @SerializedName("is_editable")
    var isEditable: Boolean = true
): Serializable, Parcelable {
    /**
     * Compares every constructor property, matching hashCode. BigDecimal fields use equals, so
     * values that differ only in scale, such as 1.0 and 1.00, make two attributes unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VariantAttribute) return false

        if (id != other.id) return false
        if (variantAttributeType != other.variantAttributeType) return false
        if (inventoryCommonId != other.inventoryCommonId) return false
        if (inventoryId != other.inventoryId) return false
        if (totalQuantity != other.totalQuantity) return false
        if (quantity != other.quantity) return false
        if (code != other.code) return false
        if (unitPrice != other.unitPrice) return false
        if (unit != other.unit) return false
        if (unitSnapshot != other.unitSnapshot) return false
        if (items != other.items) return false
        return isEditable == other.isEditable
    }

    /**
     * Folds each property into the result with the usual 31 multiplier, using 0 for nulls. This
     * uses the same properties as equals, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + variantAttributeType.hashCode()
        result = 31 * result + inventoryCommonId.hashCode()
        result = 31 * result + inventoryId
        result = 31 * result + (totalQuantity?.hashCode() ?: 0)
        result = 31 * result + (quantity?.hashCode() ?: 0)
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (unitPrice?.hashCode() ?: 0)
        result = 31 * result + (unit?.hashCode() ?: 0)
        result = 31 * result + (unitSnapshot?.hashCode() ?: 0)
        result = 31 * result + (items?.hashCode() ?: 0)
        result = 31 * result + isEditable.hashCode()
        return result
    }

    /**
     * An empty string stands for a missing total. Otherwise the value goes through formatCurrency;
     * the same pattern is used for quantity below.
     */
    val displayTotalQuantity: String
        get() = totalQuantity?.let {
            formatCurrency(it)
        } ?: ""

    val displayQuantity: String
        get() = quantity?.let {
            formatCurrency(it)
        } ?: ""

    /**
     * Uses compareTo rather than equals, so any zero such as 0 or 0.00 displays as an empty
     * string. Negative prices are still formatted.
     */
    val displayUnitPrice: String
        get() = unitPrice?.let {
            if (unitPrice?.compareTo(BigDecimal.ZERO) != 0) {
                formatCurrency(it)
            } else {
                ""
            }
        } ?: ""

    /**
     * True only for a non-null price strictly above zero. Zero and negative prices count as not
     * set.
     */
    fun isUnitPriceSet(): Boolean = unitPrice.let { it != null && it > BigDecimal.ZERO }

    /**
     * Parses the raw text field. For example, "12.5" stores 12.5, while "" or "abc" throws
     * NumberFormatException and clears quantity to null rather than keeping the previous value.
     */
    fun setQuantityFromInputValue(value: CharSequence) {
        quantity = try {
            BigDecimal(value.toString())
        } catch (e: NumberFormatException) {
            null
        }
    }

    /**
     * Same rule as for quantity: unparsable text sets unitPrice to null.
     */
    fun setUnitPriceFromInputValue(value: CharSequence) {
        unitPrice = try {
            BigDecimal(value.toString())
        } catch (e: NumberFormatException) {
            null
        }
    }

    enum class VariantAttributeType {
        PURCHASE, DELIVERY
    }

    /**
     * Reads values in the exact order writeToParcel writes them. A leading int of 0 means null for
     * id, unitSnapshot and items. Changing the order on either side breaks round-tripping for
     * every field after that point.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        VariantAttributeType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readSerializable() as BigDecimal?,
        parcel.readSerializable() as BigDecimal?,
        parcel.readString(),
        parcel.readSerializable() as BigDecimal?,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<UnitSnapshot>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else {
            // The entry count precedes the pairs. A LinkedHashMap keeps the entries in the order
            // they were written.
            val size = parcel.readInt()
            LinkedHashMap<Long, VariantAttributeItem>(size).apply {
                repeat(size) {
                    this[parcel.readLong()] = parcelableCreator<VariantAttributeItem>().createFromParcel(parcel)
                }
            }
        },
        parcel.readInt() != 0
    )

    /**
     * Writes a 0 or 1 presence flag before the nullable id, unitSnapshot and items blocks.
     * BigDecimal values go through writeSerializable, which also handles null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(variantAttributeType.name)
        parcel.writeString(inventoryCommonId)
        parcel.writeInt(inventoryId)
        parcel.writeSerializable(totalQuantity)
        parcel.writeSerializable(quantity)
        parcel.writeString(code)
        parcel.writeSerializable(unitPrice)
        parcel.writeString(unit)
        if (unitSnapshot == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            unitSnapshot!!.writeToParcel(parcel, flags)
        }
        // Each map entry is written as its Long key followed by the item's own parcel data. This
        // matches the read loop in the private constructor.
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items!!.size)
            items!!.entries.forEach {
                parcel.writeLong(it.key)
                it.value.writeToParcel(parcel, flags)
            }
        }
        // The Boolean is stored as an int, 1 for true and 0 for false.
        parcel.writeInt(if (isEditable) 1 else 0)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "VariantAttribute(" +
                "id=$id, " +
                "variantAttributeType=$variantAttributeType, " +
                "inventoryCommonId=$inventoryCommonId, " +
                "inventoryId=$inventoryId, " +
                "totalQuantity=$totalQuantity, " +
                "quantity=$quantity, " +
                "code=$code, " +
                "unitPrice=$unitPrice, " +
                "unit=$unit, " +
                "unitSnapshot=$unitSnapshot, " +
                "items=$items, " +
                "isEditable=$isEditable" +
                ")"
    }

    companion object {
        /**
         * Used by parse for the settings map and the attribute array. Field names still follow the
         * SerializedName annotations.
         */
        private val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()

        /**
         * Returns the attributes built before any exception. If an exception occurs, it is logged
         * and the partial list is returned, so a missing "variant_setting" key yields an empty
         * list.
         */
        fun parse(
            responseBody: ResponseBody,
            variantsKey: String,
            variantAttributeType: VariantAttributeType
        ): List<VariantAttribute> {
            val variantAttributes: MutableList<VariantAttribute> = mutableListOf()
            try {
                // The body is read once as a string, which consumes the ResponseBody.
                val jsonObject = JSONObject(responseBody.string())
                val variantSettingJsonObject = jsonObject.getJSONObject("variant_setting")
                val inventoryMasterVariantSettingItemsType =
                    object : TypeToken<Map<Long, InventoryMasterVariantSettingItem>>() {}.type
                // Gson converts the JSON object's string keys into Long keys, so item ids here
                // line up with the keys in each attribute's items map.
                val inventoryMasterVariantSettingItems: Map<Long, InventoryMasterVariantSettingItem> =
                    gson.fromJson(
                        variantSettingJsonObject.getString("items"), inventoryMasterVariantSettingItemsType
                    )

                val variantAttributesJsonObject = jsonObject.getString(variantsKey)
                // Every attribute in the array named by variantsKey is rebuilt rather than used
                // directly. The type always comes from the argument, and the items are re-created
                // with a label and item type looked up by id, or "" when the master has no such
                // id.
                gson.fromJson(variantAttributesJsonObject, Array<VariantAttribute>::class.java).forEach { variantAttribute ->
                    val items: Map<Long, VariantAttributeItem>?
                    variantAttribute.items.let { attributeItems ->
                        if (attributeItems != null) {
                            // Keeps a null items map as null but rebuilds a present one. An empty
                            // JSON object therefore becomes an empty map.
                            items = mutableMapOf()
                            attributeItems.forEach { (id, attributeItem) ->
                                items[id] = VariantAttributeItem(
                                    attributeItem.id,
                                    attributeItem.value,
                                    inventoryMasterVariantSettingItems[id]?.label
                                        ?: "",
                                    inventoryMasterVariantSettingItems[id]?.itemType
                                        ?: "",
                                )
                            }
                        } else {
                            items = null
                        }
                    }
                    // The copy carries an empty common id, -1 as inventory id, a zero total
                    // quantity and the default isEditable of true. Any incoming total_quantity,
                    // inventory ids or is_editable values are ignored.
                    variantAttributes.add(
                        VariantAttribute(
                            variantAttribute.id,
                            variantAttributeType,
                            "",
                            -1,
                            BigDecimal.ZERO,
                            variantAttribute.quantity,
                            variantAttribute.code,
                            variantAttribute.unitPrice,
                            variantAttribute.unit,
                            variantAttribute.unitSnapshot,
                            items
                        )
                    )
                }
            } catch (e: Exception) {
                // Covers JSON, Gson and IO failures alike.
                AnalyticsHub.logException(e)
            }
            return variantAttributes
        }

        /**
         * JvmField exposes CREATOR as a static field, where the Android Parcelable machinery
         * expects it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<VariantAttribute> {
            override fun createFromParcel(parcel: Parcel): VariantAttribute {
                return VariantAttribute(parcel)
            }

            override fun newArray(size: Int): Array<VariantAttribute?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * 在庫変種の項目にマスター設定のラベル・項目種別を付けて現物属性を作成する
         */
        fun createFromInventoryVariant(
            stock: Stock,
            inventoryVariant: InventoryVariant,
            inventoryMasterVariantSettingItems: List<InventoryMasterVariantSettingItem>?,
            variantAttributeType: VariantAttributeType,
            amount: BigDecimal
        ): VariantAttribute {
            // Starts as an empty map, so a variant with null items yields an empty map rather than
            // null.
            val items = mutableMapOf<Long, VariantAttributeItem>()
            // Indexes the master settings by id for lookup. If two settings share an id, the later
            // one wins; with no settings list, every label and item type becomes "".
            val mappedItems = inventoryMasterVariantSettingItems?.associateBy { it.id }
            inventoryVariant.items?.forEach { (id, inventoryVariantItem) ->
                val variantAttributeItem = VariantAttributeItem(
                    inventoryVariantItem.id,
                    inventoryVariantItem.value,
                    mappedItems?.get(id)?.label ?: "",
                    mappedItems?.get(id)?.itemType ?: ""
                )
                items[id] = variantAttributeItem
            }
            // The same amount fills both totalQuantity and quantity. PURCHASE takes
            // filteredPurchaseUnitPrice and DELIVERY takes filteredPackingSlipUnitPrice. The unit
            // comes from the stock, unitSnapshot starts as null, and isEditable keeps its default
            // of true.
            return VariantAttribute(
                null,
                variantAttributeType,
                stock.commonId,
                stock.inventoryId.toInt(),
                amount,
                amount,
                inventoryVariant.code,
                if (variantAttributeType == VariantAttributeType.PURCHASE) {
                    inventoryVariant.filteredPurchaseUnitPrice
                } else {
                    inventoryVariant.filteredPackingSlipUnitPrice
                },
                stock.unit,
                null,
                items
            )
        }
    }
}
