/*
 * Holds one inventory variant record, with its quantities, unit prices and item values, and
 * derives display strings, parsed input values and status checks from those fields. The two price
 * fields are read through the hidden-attribute checks before formatting, so hidden prices display
 * as empty. The setters turn raw text input into BigDecimal values.
 */
package com.norvirix.twics.inventorymanager.data.entity

import app.device.AppUtils
import formatting.toFormattedString
import com.google.gson.annotations.SerializedName
import com.norvirix.twics.inventorymanager.model.UserHiddenAttribute
import java.math.BigDecimal
import java.util.Date

data class InventoryVariant(
    val id: Long,
    val inventoryId: Long,
    val companyId: Long,
    val commonId: String,	// 商品共通ID
    val dataKey: String, // データキー
    var code: String,
    var quantity: BigDecimal?,
    var logicalQuantity: BigDecimal?,
    val plannedPurchaseItemsQuantity: BigDecimal?,
    val plannedDeliveriesQuantity: BigDecimal?, // 出庫予定の数量
    val hasMissingValue: Boolean,
    val deadlineAlertExpiredDate: String?,
    @SerializedName("purchase_unit_price")
    var purchaseUnitPrice: BigDecimal?,
    @SerializedName("packing_slip_unit_price")
    var packingSlipUnitPrice: BigDecimal?,
    val items: Map<Long, InventoryVariantItem>?, // アイテムID: 項目
    val updateUserId: Long?,
    val updateUserName: String?,
    val createUserId: Long?,
    val createUserName: String?,
    val delFlg: Boolean,
    val updateDate: String,
    val updatedOn: String,
    val updatedAt: String,
    val createdAt: String,	// 作成日
    var stocktakeCheckedAt: String?,
)
{
    /**
     * Returns null when the purchase price is hidden for the user, so displayPurchaseUnitPrice
     * then shows "".
     */
    val filteredPurchaseUnitPrice: BigDecimal? get() = if (!UserHiddenAttribute.isPurchaseUnitPriceHidden()) purchaseUnitPrice else null

    val filteredPackingSlipUnitPrice: BigDecimal? get() = if (!UserHiddenAttribute.isPackingSlipUnitPriceHidden()) packingSlipUnitPrice else null

    /**
     * A null quantity gives "". The result of formatCurrency is asserted non-null, so a null from
     * it throws.
     */
    val displayQuantity: String
        get() = quantity?.let { AppUtils.formatCurrency(it)!! } ?: ""

    val displayPurchaseUnitPrice: String
        get() = filteredPurchaseUnitPrice?.let { AppUtils.formatCurrency(it)!! } ?: ""

    val displayPackingSlipUnitPrice: String
        get() = filteredPackingSlipUnitPrice?.let { AppUtils.formatCurrency(it)!! } ?: ""

    val displayLogicalQuantity: String
        get() = logicalQuantity?.let { AppUtils.formatCurrency(it)!! } ?: ""

    /** 入力値から数量を設定します。空文字は0、数値でなければnullになる */
    fun setQuantityFromInputValue(value: String) {
        quantity = try {
            // Parsing goes through Double, so the scale comes from Double.toString: "3" becomes
            // 3.0 and "1.50" becomes 1.5.
            if (value.isEmpty()) BigDecimal.ZERO else BigDecimal(value.toDouble().toString())
        } catch (e: NumberFormatException) {
            null
        }
    }

    fun setPurchaseUnitPriceFromInputValue(value: String) {
        purchaseUnitPrice = try {
            BigDecimal(value.toDouble().toString())
        } catch (e: NumberFormatException) {
            null
        }
    }
    fun setPackingSlipUnitPriceFromInputValue(value: String) {
        packingSlipUnitPrice = try {
            BigDecimal(value.toDouble().toString())
        } catch (e: NumberFormatException) {
            null
        }
    }

    /**
     * True when any item value is null or empty. A null items map gives false.
     */
    fun isEmptyValue(): Boolean = items?.any { it.value.value.isNullOrEmpty() } ?: false


    /**
     * Only the item with the matching id is tested, with a case-sensitive substring match.
     */
    fun isIncludeValue(itemId: Long, keyword: String): Boolean
            = items?.any { it.value.id == itemId && it.value.value?.contains(keyword) ?: false }?: false

    val isDeadlineExpired: Boolean
        get() {
            // Compares the dates as strings, which follows date order only if the stored date is
            // zero-padded yyyy/MM/dd. A date equal to today counts as expired.
            return deadlineAlertExpiredDate?.let { expiredDate ->
                expiredDate <= Date().toFormattedString("yyyy/MM/dd")
            } ?: false
        }

    /**
     * A null checkedAt gives false. A check at exactly the start time counts as stocktaken.
     */
    fun isStocktaken(stocktakeStartTime: Long): Boolean = stocktakeCheckedAt?.let {
        val checkedTime = AppUtils.parseEpochSecond(it)
        checkedTime >= stocktakeStartTime
    } ?: false
}
