/*
 * Pairs one inventory id with a list of variants, serialized as inventory_id and
 * inventory_variants.
 */
package com.norvirix.twics.inventorymanager.model

import com.google.gson.annotations.SerializedName
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant

data class InventoryVariantsBulkUpdateData(
        @SerializedName("inventory_id")
        val inventoryId: Long,
        @SerializedName("inventory_variants")
        val inventoryVariants: List<InventoryVariant>

)
