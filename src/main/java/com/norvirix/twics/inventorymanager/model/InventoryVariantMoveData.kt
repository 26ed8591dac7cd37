/*
 * Carries a quantity move for one inventory. The destination ("to") and source ("from") item data
 * are each keyed first by a String, then by a Long.
 */
package com.norvirix.twics.inventorymanager.model

import com.google.gson.annotations.SerializedName
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariantItem

import java.math.BigDecimal

data class InventoryVariantMoveData(
        @SerializedName("inventory_id")
        val inventoryId: Long,
        @SerializedName("quantity")
        val quantity: BigDecimal,
        @SerializedName("to")
        val toItemData: Map<String, Map<Long, InventoryVariantItem>>,
        @SerializedName("from")
        val fromItemData: Map<String, Map<Long, InventoryVariantItem>>
)
