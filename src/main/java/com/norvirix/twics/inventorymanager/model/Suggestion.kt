/*
 * Pairs an inventory variant with a BigDecimal quantity, which Gson reads from the JSON keys
 * "variant" and "quantity".
 */
package com.norvirix.twics.inventorymanager.model

import com.google.gson.annotations.SerializedName
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant
import java.math.BigDecimal

data class Suggestion(@SerializedName("variant") val inventoryVariant: InventoryVariant,
                      @SerializedName("quantity") val quantity: BigDecimal)
