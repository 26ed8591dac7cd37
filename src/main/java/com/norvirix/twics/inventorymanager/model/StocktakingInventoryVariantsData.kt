/*
 * Wraps the JSON object found under the inventory_variant key. Gson fills the nested class's
 * fields, including a map of variant items keyed by Long.
 */
package com.norvirix.twics.inventorymanager.model

import com.google.gson.annotations.SerializedName
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariantItem
import java.math.BigDecimal

data class StocktakingInventoryVariantsData(
    @SerializedName("inventory_variant")
    val inventoryVariant: InventoryVariantData
) {
    /**
     * Quantity and prices are BigDecimal, so Gson reads them as exact decimals, and only the two
     * unit prices are declared nullable.
     */
    data class InventoryVariantData(
        @SerializedName("after_quantity")
        val afterQuantity: BigDecimal,

        @SerializedName("purchase_unit_price")
        val purchaseUnitPrice: BigDecimal?,

        @SerializedName("packing_slip_unit_price")
        val packingSlipUnitPrice: BigDecimal?,

        @SerializedName("code")
        val code: String,

        @SerializedName("items")
        val items: Map<Long, InventoryVariantItem>
    )
}
