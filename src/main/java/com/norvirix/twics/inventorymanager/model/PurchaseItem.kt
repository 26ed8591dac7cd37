/*
 * Represents one purchase line read from JSON by Gson field names and passed between Android
 * components as a Parcelable. Display getters turn stored values into text, giving an empty string
 * for null, and the setters that take display text parse typed input back into unitPrice and
 * quantity. selectedUnit is compared with the unit snapshot's boxName to decide whether quantity
 * is scaled by the snapshot's factor.
 */
package com.norvirix.twics.inventorymanager.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import formatting.DateUtil as DateUtils
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import app.device.AppUtils
import java.math.BigDecimal

@Parcelize
data class PurchaseItem(
    @SerializedName("id")
    val id: Int,
    @SerializedName("common_id")
    val commonId: String? = null,
    @SerializedName("inventory_id")
    val inventoryId: Int? = null,
    @SerializedName("estimated_purchase_date")
    var estimatedPurchaseDate: String? = null,
    @SerializedName("etc")
    val etc: String? = null,
    @SerializedName("purchase_date")
    var purchaseDate: String? = null,
    @SerializedName("quantity")
    var quantity: BigDecimal? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("unit")
    val unit: String? = null,
    @SerializedName("unit_price")
    var unitPrice: Double? = null,
    @SerializedName("unit_snapshot")
    var unitSnapshot: UnitSnapshot? = null,
    @SerializedName("variants_attributes")
    var variantsAttributes: List<VariantAttribute>? = null
) : Parcelable {

    /**
     * Not parcelled, so a copy rebuilt from a parcel starts again at unit.
     */
    @IgnoredOnParcel
    var selectedUnit: String? = unit

    /**
     * 購入日の表示を行う
     */
    val displayPurchaseDate
        get() = purchaseDate?.let { DateUtils.formatDate(it, "yyyy/MM/dd") } ?: ""

    /**
     * この項目のステータスに応じた表示文字列
     */
    val displayStatus
        get() = PurchaseItemStatus.convert(status).displayString

    /**
     * 現在の「発注状態」を返す
     */
    val transactionStatus: TransactionStatus
        get() = PurchaseItemStatus.convert(status)

    /**
     * ユーザに表示する単価
     */
    val displayUnitPrice
        get() = unitPrice?.let { AppUtils.formatCurrency(it.toBigDecimal())!! } ?: ""

    /**
     * ユーザに表示する概算購入日
     */
    val displayEstimatedPurchaseDate
        get() = estimatedPurchaseDate?.let { DateUtils.formatDate(it, "yyyy/MM/dd") } ?: ""

    /**
     * ユーザに表示する数量
     */
    val displayQuantity
        get() = quantity?.let { AppUtils.formatCurrency(it)!! } ?: ""

    /**
     * 「購入」状態の場合のみtrue
     */
    fun isPurchased(): Boolean {
        // first throws when no entry matches, including a null status, so that case falls back to
        // NONE; only "purchased" yields true.
        val status = try {
            PurchaseItemStatus.values().first {
                it.value == status
            }
        } catch (e: Exception) {
            PurchaseItemStatus.NONE
        }

        return status == PurchaseItemStatus.PURCHASED
    }

    /**
     * 選択されている単位が集約単位かどうかを返す
     */
    fun isSelectedUnitSummary(): Boolean {
        // False without a unit snapshot; otherwise true only when the selected unit equals the
        // snapshot's boxName.
        return unitSnapshot?.let {
            selectedUnit == it.boxName
        } ?: false
    }

    /**
     * 集約単位が選択されている場合は換算した数量を返す
     */
    fun getIfNeededQuantityBySummary(): BigDecimal? {
        return if (isSelectedUnitSummary()) { // 集約単位が選択されている場合のみ計算
            // Example: quantity 3 with the box unit selected and a factor of 12 gives 36.
            quantity?.multiply(unitSnapshot?.factor)
        } else {
            quantity
        }
    }

    /**
     * 数量と単位を表す文字列
     */
    fun formatQuantityForDisplay(): String {
        // Appends the base unit, not selectedUnit, directly after the number; a null unit leaves
        // only the number.
        return quantity?.let {
            val formattedQuantity = AppUtils.formatCurrency(it)
            val displayUnit = unit ?: ""
            "$formattedQuantity$displayUnit"
        } ?: ""
    }

    fun setUnitPriceFromDisplayValue(value: CharSequence) {
        // Text that does not parse as a Double clears the price to null.
        unitPrice = try {
            value.toString().toDouble()
        } catch (e: NumberFormatException) {
            null
        }
    }

    fun setQuantityFromDisplayValue(value: CharSequence) {
        // The text the row already shows for this quantity (a recycled row bound again) is no
        // edit: the quantity stays as stored, not re-read as a Double.
        if (value.toString() == displayQuantity) return
        quantity = try {
            // Goes through Double first, so "3" is stored as 3.0 and "1.50" as 1.5; unparsable
            // text sets null.
            value.toString().toDouble().toString().toBigDecimal()
        } catch (e: NumberFormatException) {
            null
        }
    }
}
