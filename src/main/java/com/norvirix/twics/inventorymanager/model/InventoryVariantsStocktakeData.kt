/*
 * Records a stocktake quantity for one inventory; the checked-at time is kept as a plain string
 * and not parsed here.
 */
package com.norvirix.twics.inventorymanager.model

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class InventoryVariantsStocktakeData(
        @SerializedName("inventory_id")
        val inventoryId: Long,
        @SerializedName("quantity")
        val quantity: BigDecimal,
        @SerializedName("stocktake_checked_at")
        val stocktakeCheckedAt: String
)
