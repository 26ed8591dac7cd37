/*
 * Holds an optional id and name pair, either of which may be null.
 */
package com.norvirix.twics.inventorymanager.model

import com.google.gson.annotations.SerializedName

data class InventoryTransactionOptionalAttributes(
        @SerializedName("id")
        val id: String?,
        @SerializedName("name")
        val name: String?
)
